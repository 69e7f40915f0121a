// Stand-in for the Gaore platform SDK's background pool.
package com.gaore.gamesdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GaoReThreadManager {
    public static final ExecutorService THREAD_POOL_EXECUTOR = Executors.newSingleThreadExecutor();
}
