/*
 * Writes a Bitmap to storage as JPEG. saveToZqFolder picks the quality from the in-memory size
 * given by getBitmapSize and writes into a 'zq' folder on external storage. saveToPath always uses
 * quality 100 and writes to the given path.
 */
package com.veldedor.ailinli.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapSaver {


	// 保存文件到指定路径
	public static File saveToZqFolder(Bitmap bitmap, String name) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int size = getBitmapSize(bitmap);
		// Thresholds use allocated bytes. E.g. a 1080x1920 ARGB_8888 bitmap takes 8,294,400 bytes,
		// above 8,192,000, so it gets quality 10.
		if (size <= 2048 * 1000) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		} else if (size <= 2048 * 2000) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		} else if (size <= 2048 * 4000) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
		} else if (size <= 2048 * 8000) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
		} else {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 5, baos);
		}


		// mkdir creates only the last level; a missing parent makes createNewFile throw, giving
		// null.
		File folder = new File(Environment.getExternalStorageDirectory(), "zq");
		if (!folder.exists())
			folder.mkdir();

		File file = new File(folder, name);
		try {
			file.createNewFile();

			try (FileOutputStream fos = new FileOutputStream(file)) {
				ByteArrayInputStream isBm = new ByteArrayInputStream(
						baos.toByteArray());
				// 创建一个缓存100k的字节数组
				byte[] buffer = new byte[1024 * 100];
				int len = 0;
				while ((len = isBm.read(buffer)) != -1) {
					// 将接收到的bytebuffer写入文件
					fos.write(buffer, 0, len);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception returns null, so callers must check the result.
			return null;
		}

		return file;
	}

	public static String saveToPath(Bitmap bitmap, String path) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] buffer = baos.toByteArray();
		if (buffer != null) {
			File imgFile = new File(path);
			// Errors propagate as IOException; otherwise the input path is returned unchanged.
			if (imgFile.exists()) {
				imgFile.delete();
			}
			try (OutputStream out = new FileOutputStream(imgFile)) {
				out.write(buffer);
			}
		}
		return path;
	}

	public static int getBitmapSize(Bitmap bitmap) {
		// Allocation size from API 19, byte count from API 12, otherwise row bytes times height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //API 19
			return bitmap.getAllocationByteCount();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {//API 12
			return bitmap.getByteCount();
		}
		//在低版本中用一行的字节x高度
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

}
