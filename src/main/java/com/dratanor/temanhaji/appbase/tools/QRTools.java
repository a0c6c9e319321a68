package com.dratanor.temanhaji.appbase.tools;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRTools {

    private static final int SIZE = 512;

    /**
     * QR code of the text, black on white, 512 x 512 px. Null when the text cannot be encoded.
     */
    @Nullable
    public static Bitmap generateBitmap(String text) {
        try {
            // Text beyond QR capacity fails with WriterException. The bitmap is square, SIZE on
            // each side.
            return new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            Logger.e(e);
            return null;
        }
    }
}
