package com.calnovo.app;

/**
 * Injects the dependencies of {@link CalnovoApplication}.
 */
public interface ApplicationInjector {
    /**
     * Fills the injectable fields of the given application; called once from
     * InjectableApplication.
     */
    void injectCalnovoApplication(CalnovoApplication it);
}
