/*
 * Supplies components that publish LibraryVersionInfo values. A component carries either a fixed
 * name and version, or a name whose version is computed from the app Context by one of the
 * ContextProvider strategies defined here. Each provider returns an empty string when the value it
 * reads is unavailable.
 */
package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.tasks.Component;
import app.tasks.Dependency;

import com.google.firebase.FirebaseCommonRegistrar;

public class LibraryVersions {


  /**
   * Turns a context into version text; ComponentFactory calls it when the component is created.
   */
  public interface ContextProvider<T> {
    String extract(T context);
  }

  public static final ContextProvider<Context> TARGET_SDK = context -> {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    if (applicationInfo != null) {
      return String.valueOf(applicationInfo.targetSdkVersion);
    }
    return "";
  };

  public static final ContextProvider<Context> MIN_SDK = context -> {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    // ApplicationInfo.minSdkVersion exists only from API 24, so older devices report an empty
    // string.
    if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
      return String.valueOf(applicationInfo.minSdkVersion);
    }
    return "";
  };

  public static final ContextProvider<Context> PLATFORM = context -> {
    int sdkInt = Build.VERSION.SDK_INT;
    // Checks run in order and the first match wins, so a television device reports an empty string
    // even if it also has another listed feature.
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "";
    }
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    }
    if (sdkInt >= 23 && context.getPackageManager()
            .hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    }
    if (sdkInt >= 26 && context.getPackageManager()
            .hasSystemFeature("android.hardware.type.embedded")) {
      return "embedded";
    }
    return "";
  };

  public static final ContextProvider<Context> INSTALLER = context -> {
    String installerPackageName = context.getPackageManager()
            .getInstallerPackageName(context.getPackageName());
    if (installerPackageName != null) {
      return FirebaseCommonRegistrar.a(installerPackageName);
    }
    return "";
  };

  /**
   * Private so the class is used only through its static fields and methods.
   */
  private LibraryVersions() {
  }

  public static Component<?> libraryVersion(String name, String legacyVersion) {
    return Component.of(new LibraryVersion(name, legacyVersion), LibraryVersionInfo.class);
  }

  public static Component<?> libraryVersionWithContext(String name, ContextProvider<Context> contextProvider) {
    Component.Builder builder = Component.builder(LibraryVersionInfo.class);
    builder.type = 1;
    // Declaring the Context dependency lets ComponentFactory fetch the Context from the container
    // when create runs.
    builder.add(new Dependency(Context.class, 1, 0));
    builder.factory(new ComponentFactory(name, contextProvider));
    return builder.build();
  }

}
