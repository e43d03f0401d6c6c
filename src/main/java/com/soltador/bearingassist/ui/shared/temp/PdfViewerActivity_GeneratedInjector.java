/*
 * Declares the hook for injecting dependencies into a PdfViewerActivity instance.
 */
package com.soltador.bearingassist.ui.shared.temp;

public interface PdfViewerActivity_GeneratedInjector {
  void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity);
}
