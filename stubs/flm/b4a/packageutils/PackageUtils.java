// Stand-in for the PackageUtils library: own package name and the installer of a package, from the PackageManager.
package flm.b4a.packageutils;

import anywheresoftware.b4a.BA;

public class PackageUtils {
public String GetMyPackageName() {
return BA.applicationContext.getPackageName();
}
// null when the package has no recorded installer or is not installed
public String GetInstallerPackageName(String packageName) {
try {
return BA.applicationContext.getPackageManager().getInstallerPackageName(packageName);
} catch (IllegalArgumentException e) {
return null;
}
}
}
