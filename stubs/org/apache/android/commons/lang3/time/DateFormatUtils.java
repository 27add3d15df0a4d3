// Stand-in for the Android repackaging of Apache Commons (org.apache.android.commons.lang3.time), which no registry serves.
// Hands on to the served commons-lang3 jar: every static method the app calls exists there with the same signature.
package org.apache.android.commons.lang3.time;

public class DateFormatUtils extends org.apache.commons.lang3.time.DateFormatUtils {
}
