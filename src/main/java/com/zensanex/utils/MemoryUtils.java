package com.zensanex.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MemoryUtils {

	public static final String TAG = "DT_NR_LOG";
	
	/**
	 * Logs device-wide memory, then memory use for each running process. activityServiceName is the
	 * service name passed to getSystemService.
	 */
	public static void getMemInfo(Context context, String activityServiceName) {
        // Get a MemoryInfo object for the device's current memory status.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(activityServiceName);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        Log.e(TAG, " memoryInfo.availMem " + memoryInfo.availMem + "\n");
        Log.e(TAG, " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n");
        Log.e(TAG, " memoryInfo.threshold " + memoryInfo.threshold + "\n");

        // Get all the running app processes
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        // placeholder for all running processes
        Map<Integer, String> pidMap = new TreeMap<Integer, String>();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses){
            pidMap.put(runningAppProcessInfo.pid, runningAppProcessInfo.processName);
        }

        // iterate over all running processes
        Collection<Integer> keys =  pidMap.keySet();
        for(int key : keys){
            // Each call asks about one pid, so each result belongs to exactly that pid.
            int pids[] = new int[1];
            pids[0] = key;

            Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
            for(Debug.MemoryInfo pidMemoryInfo: memoryInfoArray) {
                Log.e(TAG, String.format("** MEMINFO in pid %d [%s] **\n", pids[0], pidMap.get(pids[0])));
                Log.e(TAG, " pidMemoryInfo.getTotalPrivateDirty(): " + pidMemoryInfo.getTotalPrivateDirty() + "\n");
                Log.e(TAG, " pidMemoryInfo.getTotalPss(): " + pidMemoryInfo.getTotalPss() + "\n");
                Log.e(TAG, " pidMemoryInfo.getTotalSharedDirty(): " + pidMemoryInfo.getTotalSharedDirty() + "\n");
            }
        }
    }

	public static void getMemoryStat() {

		// All three values are in bytes.
		double maxHeap = Runtime.getRuntime().maxMemory();//get the max heap size (for now we'll assume the java max heap is in use)
		double currentHeapSize = Runtime.getRuntime().totalMemory();//get the current heap size
		double heapRemaining = Runtime.getRuntime().freeMemory();//get the remaining heap size

		//here's the tricky bit - to try to fill in the void regarding native heap we'll try to add it into the calculation
		double nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();//get the native heap allocated
		
		// Compares the Java heap size plus native allocations against the Java maximum, so the
		// result can exceed 100. Example: 48 MB heap plus 16 MB native over a 128 MB max gives 50.
		int heapPercentageUsed = (int)(((double)(Runtime.getRuntime().totalMemory() + Debug.getNativeHeapAllocatedSize())/Runtime.getRuntime().maxMemory())*100);//get the percentage of TOTAL heap used (java + native)

		//now we calculate the remaining total heap by removing the used java and native amounts
		double remainingHeap = maxHeap - ( currentHeapSize - heapRemaining + nativeHeapAllocated );

		Log.d("max", String.valueOf(maxHeap));
		Log.d("heapSize", String.valueOf(currentHeapSize));
		Log.d("heapRemaining", String.valueOf(heapRemaining));
		Log.d("nativeUsage", String.valueOf(nativeHeapAllocated));
		Log.d("remaining", String.valueOf(remainingHeap));
		Log.e("percentUsed", String.valueOf(heapPercentageUsed));
}
	
}
