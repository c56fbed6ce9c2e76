/*
 * Supplies a ClassInstantiator from AppModule.providesReflectionManager$app_release with no other
 * inputs. get() delegates straight to the static method, which throws a NullPointerException if
 * the module returns null. No instance is cached here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reflection.ClassInstantiator;

public final class ReflectionManagerFactory implements Factory<ClassInstantiator> {
    private final AppModule module;

    public ReflectionManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ClassInstantiator get() {
        return providesReflectionManager$app_release(module);
    }

    public static ReflectionManagerFactory create(AppModule module) {
        return new ReflectionManagerFactory(module);
    }

    public static ClassInstantiator providesReflectionManager$app_release(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesReflectionManager$app_release());
    }
}
