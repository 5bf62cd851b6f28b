// Stand-in for the PalmoHtmlToPdf library: renders HTML to a PDF file on a thread (openhtmltopdf), then raises <event>_finished as a library's thread does.
package com.palmosoft.palmohtmltopdf;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

import anywheresoftware.b4a.BA;

public class HtmlToPdf {
private BA ba;
private String event;

public void Initialize(BA ba, String eventName) {
this.ba = ba;
event = eventName.toLowerCase(BA.cul);
}
public void ConvertFromString(String html, String dir, String fileName) {
new Thread(() -> {
Exception err = null;
try (OutputStream os = new FileOutputStream(new File(dir, fileName))) {
PdfRendererBuilder b = new PdfRendererBuilder();
b.useFastMode();
b.withW3cDocument(W3CDom.convert(Jsoup.parse(html)), new File(dir).toURI().toString());
b.toStream(os);
b.run();
} catch (Exception e) {
err = e;
}
if (err != null) BA.lastException = err;
ba.raiseEventFromDifferentThread(this, null, 0, event + "_finished", false, new Object[] {err == null});
}, "html-to-pdf").start();
}
}
