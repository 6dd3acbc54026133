package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * QR codes: drawing one, and scanning one with the camera screen of zxing-android-embedded.
 */
public class QRCodeUtils {

    /**
     * Request code of the scan; the result intent holds the scanned text under RESULT.
     */
    public static final int SCAN_REQUEST = 112;

    public static final String RESULT = Intents.Scan.RESULT;

    /**
     * A square QR code of size x size pixels, or null when the text cannot be encoded.
     */
    public static Bitmap createQRCode(String content, int size) {
        try {
            return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the scanner with prompt as its hint; the result comes to the activity's
     * onActivityResult with SCAN_REQUEST.
     */
    public static void startScan(Activity activity, String prompt) {
        ScanOptions options = new ScanOptions()
                .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                .setPrompt(prompt)
                .setBeepEnabled(false);
        activity.startActivityForResult(options.createScanIntent(activity), SCAN_REQUEST);
    }
}
