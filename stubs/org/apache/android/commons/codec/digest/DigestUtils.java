// Stand-in for the Android repackaging of Apache Commons (org.apache.android.commons.codec.digest), which no registry serves.
// Hands on to the served commons-codec jar: every static method the app calls exists there with the same signature.
package org.apache.android.commons.codec.digest;

public class DigestUtils extends org.apache.commons.codec.digest.DigestUtils {
}
