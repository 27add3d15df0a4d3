// Stand-in for the Android repackaging of Apache Commons (org.apache.android.commons.io), which no registry serves.
// Hands on to the served commons-io jar: every static method the app calls exists there with the same signature.
package org.apache.android.commons.io;

public class FilenameUtils extends org.apache.commons.io.FilenameUtils {
}
