/*
 * Shrinks an image file for saving. It decodes the file at a reduced power-of-two scale, turns it
 * upright from its EXIF orientation, then writes it with the requested format and quality to a
 * destination path. compressImage drives the other two methods and returns a File for the written
 * path.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageUtil {
    private ImageUtil() {}

    static File compressImage(File imageFileToBeCompressed, int maxWidth, int maxHeight, Bitmap.CompressFormat compressFormat, int quality, String destinationPath) throws IOException{

        FileOutputStream fileOutputStream = null;
        // The destination path needs a parent directory, which is created here when absent so the
        // stream can be opened.
        File file = new File(destinationPath);
        File parentDirectory = file.getParentFile();
        if(!parentDirectory.exists()) {
            parentDirectory.mkdirs();
        }

        try {
            fileOutputStream = new FileOutputStream(destinationPath);
           Bitmap bm = decodeSampledBitmapFromFile(imageFileToBeCompressed, maxWidth, maxHeight);

      bm.compress(compressFormat, quality, fileOutputStream);

        } finally {
            // The stream is flushed and closed even when decoding or compressing throws, and the
            // exception still reaches the caller.
            if(fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }

        return new File(destinationPath);
    }

    static Bitmap decodeSampledBitmapFromFile(File imageFile, int reqWidth, int reqHeight)throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

         Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

         ExifInterface ei = new ExifInterface(imageFile.getAbsolutePath());

        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        Matrix matrix = new Matrix();

        // EXIF orientation 6, 3 and 8 mean rotated by 90, 180 and 270 degrees
        if (orientation == 6) {
            matrix.postRotate(90);
        } else if (orientation == 3) {
            matrix.postRotate(180);
        } else if (orientation == 8) {
            matrix.postRotate(270);
        }

        // Other orientation values, including the mirrored ones, leave the matrix as identity, and
        // filtering smooths the rotated pixels.
        Bitmap rotatedBitmap = Bitmap.createBitmap( bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        return rotatedBitmap;

    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halved sides stay at or above the request, so the result is a
            // power of two that keeps each decoded side at least the requested size. For 4000x3000
            // with a 1000x1000 request, the halves are 2000 and 1500. At a size of 2 the height
            // half falls to 750, so 2 is returned and decoding gives 2000x1500.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
