/*
 * Lets code outside the Android layer read resource values by id.
 */
package resources;

/**
 * Reads app resources (strings, plurals, integers, booleans) by id; see app.config.ResourceStringRepository.
 */
public interface ResourcesRepository {

    String getString(int id, Object... formatArgs);

    /**
     * The quantity selects the plural form, and formatArgs fill its placeholders.
     */
    String getQuantityString(int id, int quantity, Object... formatArgs);

    int getInt(int id);

    boolean getBoolean(int id);
}
