package com.torverio.waxgourd.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (the sign-in page address, the QQ group number).
 */
public class ZBarUtil {

    /**
     * @param content         the text to encode
     * @param width           bitmap width in px
     * @param height          bitmap height in px
     * @param charset         character set of the content, e.g. "UTF-8"; blank for zxing's default
     * @param errorCorrection error correction level "L", "M", "Q" or "H"; blank for the default
     * @param margin          quiet zone width in modules, e.g. "1"; blank for the default
     * @param colorBlack      colour of the dark modules
     * @param colorWhite      colour of the light modules
     * @return the QR code, or null for blank content or content that cannot be encoded
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (content == null || content.trim().isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        if (charset != null && !charset.trim().isEmpty()) {
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        }
        if (errorCorrection != null && !errorCorrection.trim().isEmpty()) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        if (margin != null && !margin.trim().isEmpty()) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
