package samo.sms2016.com;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utils code for copying one stream into another.
 */
public class Utils {
	// From an InputStream into an OutputStream
	static public void CopyStream(InputStream is, OutputStream os) {
		// Copies in 1024-byte chunks until read returns -1. Any exception ends the copy silently,
		// and neither stream is closed.
		try {
			byte[] buffer = new byte[1024];
			while (true) {
				int count = is.read(buffer, 0, buffer.length);
				if (count == -1) {
					break;
				}
				os.write(buffer, 0, count);
			}
		} catch (Exception ex) {
		}
	}

}
