package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import app.tasks.Component;
import app.tasks.ComponentContainer;
import app.tasks.Factory;

import com.google.firebase.FirebaseCommonRegistrar;

public final class ComponentFactory implements Factory {

    public final int kind;
    public final String name;
    public final Object payload;

    public ComponentFactory(String name2, LibraryVersions.ContextProvider contextProvider) {
    this.kind = 0;
    this.name = name2;
    this.payload = contextProvider;
  }
  public ComponentFactory(String name2, Component component) {
    this.kind = 1;
    this.name = name2;
    this.payload = component;
  }


  @Override
  public final Object create(ComponentContainer container) {
    switch (this.kind) {
      case 0:
      {
        final String legacyString = this.name;
        final LibraryVersions.ContextProvider contextProvider = (LibraryVersions.ContextProvider) this.payload;
        final Context context = container.get(Context.class);
        String version;
        // The provider's kind selects which property of the app is reported as the version.
        switch (((androidx.constraintlayout.core.state.b_2) contextProvider).a) {
          case 24:
          {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
              version = String.valueOf(applicationInfo.targetSdkVersion);
              break;
            }
            version = "";
            break;
          }
          case 25:
          {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
              version = String.valueOf(applicationInfo.minSdkVersion);
              break;
            }
            version = "";
            break;
          }
          case 26:
          {
            int sdkInt = Build.VERSION.SDK_INT;
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
              version = "";
              break;
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
              version = "watch";
              break;
            }
            if (sdkInt >= 23 && context.getPackageManager()
                    .hasSystemFeature("android.hardware.type.automotive")) {
              version = "auto";
              break;
            }
            if (sdkInt >= 26 && context.getPackageManager()
                    .hasSystemFeature("android.hardware.type.embedded")) {
              version = "embedded";
              break;
            }
            version = "";
            break;
          }
          default:
          {
            String installerPackageName = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            if (installerPackageName != null) {
              version = FirebaseCommonRegistrar.a(installerPackageName);
              break;
            }
            version = "";
            break;
          }
        }
        return new LibraryVersion(legacyString, version);
      }
      default:
      {
        String str = this.name;
        Component lv = ((Component) this.payload);
        try {
          Trace.beginSection(str);
          return lv.factory.create(container);
        } finally {
          Trace.endSection();
        }
      }
    }
  }
}
