package dk.taltaren.controllers;

import dk.taltaren.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility to handle various InputStream transforms
 */
public class StreamUtils extends Object
{

	/**
	 * Read the contents of an InputStream and return it as String
	 *
	 * @return The String contained in the InputStream
	 */
	public static String readToString( InputStream is )
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		String returnString = null;
		try
		{
			// Read errors propagate, so a failed read returns null rather than partial text.
			copyAll( is, os );
			// Bytes are decoded with the platform default charset.
			returnString = os.toString();
			os.close();
		}
		catch ( IOException e )
		{
			Logger.error( "NStringController convertStreamToString", e );

			try
			{
				os.close();
			}
			catch ( IOException ie )
			{
			}
			// null signals failure to the caller.
			returnString = null;
		}
		return returnString;
	}

	/**
	 * Copies all read data, 2048 bytes per pass, until read returns -1. Neither stream is closed
	 * here; read and write errors propagate.
	 */
	private static void copyAll( InputStream is, OutputStream os ) throws IOException
	{
		byte[] bytes = new byte[2048];
		int count;
		while ( ( count = is.read( bytes, 0, bytes.length ) ) != -1 )
			os.write( bytes, 0, count );
	}

	/**
	 * Copies all read data from an InputStream to an OutputStream, ignoring any errors
	 */
	public static void copyStream( InputStream is, OutputStream os )
	{
		try
		{
			copyAll( is, os );
		}
		catch ( Exception ex )
		{
		}
	}

	/**
	 * Check to see if the provided string is neither null nor empty
	 *
	 * @return True if the String provided contains one or more characters
	 */
	public static boolean isNotEmpty( String str )
	{
		// Both null and "" give false.
		return isLongerThan( str, 0 );
	}

	/**
	 * Checks to see if the provided String contains more characters than given. This method is equivalent to
	 * (str.length() > length)
	 *
	 * @param str
	 *                The string to be checked
	 * @param length
	 *                The length the provided String must exceed for this method to return true
	 * @return True if the String provided contains more characters than given
	 */
	public static boolean isLongerThan( String str, int length )
	{
		// null counts as shorter than any length. ("abc", 2) gives true, ("abc", 3) gives false.
		if ( str != null && str.length() > length )
			return true;
		return false;
	}

}
