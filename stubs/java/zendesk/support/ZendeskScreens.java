// Part of the Zendesk Support SDK stand-in (not served by Maven Central): the SDK's own screens are
// not available, so showing one opens the matching page of the configured help centre in the
// browser.
package zendesk.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import zendesk.core.Zendesk;

public final class ZendeskScreens {
  private ZendeskScreens() {
  }

  public static void open(Context context, String path) {
    if (!Zendesk.INSTANCE.isInitialized()) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Zendesk.INSTANCE.getZendeskUrl() + path));
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
