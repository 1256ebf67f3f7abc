/*
 * Helpers that decode, reshape and encode Android bitmaps: loading from a file path or byte array,
 * scaling and center-cropping to a square of a given side, and cutting the top-left square into
 * JPEG bytes. Several methods catch failures and return null instead of throwing.
 */
package com.app.gift.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapUtil {
    /**
     * 缩放并裁剪图片为指定边长的正方形图片
     *
     * @param bitmap 原图片
     * @param length 指定的边长
     * @return 裁剪、缩放后所得到的图片，如果裁剪时或缩放时出错，返回null
     */
    public static Bitmap zoomAndCropBitmap(Bitmap bitmap, int length) {
        if (bitmap == null || length <= 0) {
            return null;
        }
        Bitmap bitmapWithSAR;
        int cropX;
        int cropY;
        // 宽、高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A bitmap with either side not larger than length is returned as is, neither scaled nor
        // cropped, so the result may be smaller than length.
        if (width <= length || height <= length) {
            return bitmap;
        } else {
            // 短边缩放到指定边长，长边按比例缩放
            int scaledLength = Math.max(width, height) * length / Math.min(width, height);
            int newWidth = width > height ? scaledLength : length;
            int newHeight = width > height ? length : scaledLength;
            cropX = (newWidth - length) / 2;
            cropY = (newHeight - length) / 2;
            // 作缩放转换
            try {
                bitmapWithSAR = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            } catch (Exception e) {
                return null;
            }
            try {
                bitmap = Bitmap.createBitmap(bitmapWithSAR, cropX, cropY, length, length);// 注意降低内存!
                // Only the scaled intermediate is recycled; the caller's original bitmap is left
                // alive.
                bitmapWithSAR.recycle();
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 从指定文件路径获取图片
     *
     * @param file 文件路径
     * @return 成功返回Bitmap对象，失败返回null
     */
    // 根据path解析图片
    public static Bitmap loadBitmapFromFile(String file) {
        Bitmap bitmap = null;
        try {
            // 判断文件是否存在
            if (CommonUtil.fileExists(file)) {
                // Null comes back when the path does not exist, when decoding fails, or when an
                // exception is swallowed.
                bitmap = BitmapFactory.decodeFile(file);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * 解码Bitmap
     */
    public static Bitmap decodeBitmapFromBytes(byte[] bitmapByte) {
        // An empty array gives null; a null array throws, because its length is read first.
        if (bitmapByte.length == 0) {
            return null;
        }
        Bitmap bMap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
        return bMap;
    }

    /**
     * Bitmap -> JPEG -> byte[]
     *
     * @param bmps
     * @param isRec true：已生成JPEG字节数组则回收原Bitmap，false：不回收原Bitmap
     */
    public static byte[] bitmapToJpegBytes(Bitmap bmps, boolean isRec) {
        int cirHeight;
        int cirWidth;
        // The side is the shorter dimension and the copy starts at the top-left corner: a 300x200
        // bitmap yields its left 200x200 square, not a centered one.
        if (bmps.getHeight() > bmps.getWidth()) {
            cirHeight = bmps.getWidth();
            cirWidth = bmps.getWidth();
        } else {
            cirHeight = bmps.getHeight();
            cirWidth = bmps.getHeight();
        }
        // RGB_565 drops any alpha channel before JPEG compression at quality 100.
        Bitmap bmp = Bitmap.createBitmap(cirHeight, cirWidth, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bmps, new Rect(0, 0, cirHeight, cirWidth),
                new Rect(0, 0, cirHeight, cirWidth), null);
        if (isRec)
            bmps.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bmp.recycle();
        byte[] jpegBytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            cirHeight = bmps.getHeight();
            cirWidth = bmps.getHeight();
        }
        return jpegBytes;
    }
}
