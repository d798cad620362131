/*
 * Logs native-heap and Java-runtime memory figures in megabytes and records the runtime's maximum
 * heap in maxHeapMb. Byte counts are divided by 1048576 (1024 × 1024) and formatted with exactly
 * two decimals. The log lines are written only when the application instance reports isDebug, but
 * maxHeapMb is updated on every call.
 */
package dk.taltaren.controllers.heap;

import android.os.Debug;
import android.util.Log;

import dk.taltaren.base.NBaseApplication;

import java.text.DecimalFormat;

public class HeapLogger {

  private static String LOG_TAG = HeapLogger.class.getName();
  private static boolean debugLogEnabled = false;
  private static int HEAPFLAGS_DEFAULT = 0x1f;
  public static float maxHeapMb;

  public static void logHeapUsage() {
    double allocatedSizeMb = (double)Debug.getNativeHeapAllocatedSize() / new Double(1024.0 * 1024.0);
    double totalSizeMb = (double)Debug.getNativeHeapSize() / 1048576.0;
    double freeSizeMb = (double)Debug.getNativeHeapFreeSize() / 1048576.0;
    DecimalFormat df = new DecimalFormat();
    df.setMaximumFractionDigits(2);
    df.setMinimumFractionDigits(2);
    // The figures are computed on every call, but they are only written to the log in debug
    // builds.
    if(NBaseApplication.getInstance().isDebug) {
      Log.d("Heap", "Heap native: allocated " + df.format(allocatedSizeMb)
              + "MB of " + df.format(totalSizeMb) + "MB (" + df.format(freeSizeMb)
              + "MB free)");
      Log.d("Heap", "Memory: allocated: " + df.format(
              Double.valueOf(Runtime.getRuntime().totalMemory() / 1048576L))
              + "MB of " + df.format(
              Double.valueOf(Runtime.getRuntime().maxMemory() / 1048576L))
              + "MB (" + df.format(
              Double.valueOf(Runtime.getRuntime().freeMemory() / 1048576L))
              + "MB free)");
    }
    // This runs regardless of the debug flag, so maxHeapMb holds the latest value after any call.
    // For example, a max memory of 268435456 bytes gives 256.
    maxHeapMb = Float.valueOf(Runtime.getRuntime().maxMemory() / 1048576L);
  }
}
