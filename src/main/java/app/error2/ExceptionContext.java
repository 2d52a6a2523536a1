/*
 * Holds context entries and renders them, after an optional message, into one text block for
 * exception messages.
 */
package app.error2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class ExceptionContext implements Serializable {
	public final ArrayList contexts = new ArrayList<>();

	/**
	 * Example: message "failed" with two entries gives "failed", a newline, the header line, two
	 * tab-indented lines numbered 1 and 2, then the dashed footer. With no entries, only the
	 * message or an empty string is returned.
	 */
	public final String buildMessage(String message) {
		var buffer = new StringBuilder(256);

		if (message != null) {
			buffer.append(message);
		}

		if (!contexts.isEmpty()) {
			// The separating newline is added only when a non-empty message was written.
			if (buffer.length() > 0) {
				buffer.append('\n');
			}

			buffer.append("Exception Context:\n");

			Iterator iterator = contexts.iterator();

			int i = 0;
			while (iterator.hasNext()) {
				// Each entry is written on its own line, numbered from 1.
				Object entry = iterator.next();
				buffer.append("\t[").append(++i).append(':');
				buffer.append(entry).append("]\n");
			}

			buffer.append("---------------------------------");
		}

		return buffer.toString();
	}
}
