package com.albelio.wallpapermanager;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Reads the rotation that an image file's EXIF orientation asks for.
 */
final class ExifUtils
{
	/**
	 * Degrees clockwise: 90, 180 or 270, and 0 for any other orientation or an unreadable file.
	 */
	static int getRotation(final File file)
	{
		try
		{
			switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
			{
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		}
		catch (IOException e)
		{
			return 0;
		}
	}
}
