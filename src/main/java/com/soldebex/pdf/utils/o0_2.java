package com.soldebex.pdf.utils;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import app.bookmark.PrintRequest;
import app.print.PrintLayoutCallback;
import app.print.PrintWriteCallback;
import app.util2.RenderGate;

import com.google.android.gms.internal.measurement.j3_2;

import java.io.File;

/**
 * The SDK's print host: prints a request's document into a file through a PrintDocumentAdapter (its
 * layout, then its write; PrintLayoutCallback and PrintWriteCallback). c is the request being printed
 * (dropped when the job ends without output).
 */
public final class o0_2 {
    public PrintRequest c;
    public ParcelFileDescriptor descriptor;
    public File file;

    /** Prints the request's document to file; the request's listener hears when the file is written. */
    public void a(PrintRequest request, PrintDocumentAdapter adapter, File file) {
        c = request;
        j3_2 job = new j3_2();
        RenderGate gate = new RenderGate();
        gate.host = this;
        job.y = gate;
        this.file = file;
        descriptor = null;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (Exception e) {
            f_2.f(e);
        }
        PrintWriteCallback writeCallback = new PrintWriteCallback(job, file, null, descriptor, file.getName());
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        adapter.onStart();
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintLayoutCallback(job, descriptor, adapter, writeCallback), null);
    }

    /** The job ended without output (its gate was released): its descriptor is closed, its file deleted and its request dropped. */
    public void b() {
        g2_2.l(descriptor);
        if (file != null) {
            file.delete();
        }
        c = null;
    }
}
