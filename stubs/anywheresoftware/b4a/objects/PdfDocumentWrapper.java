// Stand-in for the B4A PdfDocument library's Printer (a device): each job is kept and written to <filesDir>/print-jobs/<job>.html.
package anywheresoftware.b4a.objects;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import anywheresoftware.b4a.BA;

public class PdfDocumentWrapper {
public static class Printer {
// every job printed in this process: {job name, html}
public static final java.util.List<String[]> jobs = new java.util.ArrayList<>();
private BA ba;

public void Initialize(BA ba, String eventName) {
this.ba = ba;
}
/**
 * This stub always returns true, while the library's Printer reports whether the device supports
 * printing.
 */
public boolean getPrintSupported() {
return true;
}
public void PrintHtml(String jobName, String html) throws java.io.IOException {
jobs.add(new String[]{jobName, html});
File dir = new File(ba.context.getFilesDir(), "print-jobs");
dir.mkdirs();
Files.write(new File(dir, jobName + ".html").toPath(), html.getBytes(StandardCharsets.UTF_8));
}
}
}
