/*
 * Produces a DialogNavigator for an Activity via NavigationModule.provideDialogNavigator. The
 * Activity is taken from activityProvider at each get() call, so the navigator is built for
 * whichever Activity that provider yields at that moment.
 */
package app.di;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calnovo.app.base.dialog.DialogNavigator;

public final class DialogNavigatorFactory implements Factory<DialogNavigator> {
  private final NavigationModule module;

  private final Provider<Activity> activityProvider;

  public DialogNavigatorFactory(NavigationModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DialogNavigator get() {
    return provideDialogNavigator(module, activityProvider.get());
  }

  public static DialogNavigatorFactory create(NavigationModule module,
      Provider<Activity> activityProvider) {
    return new DialogNavigatorFactory(module, activityProvider);
  }

  public static DialogNavigator provideDialogNavigator(NavigationModule instance,
      Activity activity) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogNavigator(activity));
  }
}
