// Stand-in for the Gaore platform's order-state server: it records each question and answers
// {"ret":1,"state":1} for an order in paid, else state 0 (unpaid); only a test marks an order paid.
package com.gaore.gamesdk.net.service;

import android.util.Log;

import com.gaore.gamesdk.net.GRRequestCallback;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayService {
    public static final Set<String> paid = ConcurrentHashMap.newKeySet();
    public static final List<String> asked = new CopyOnWriteArrayList<>();

    public void getOrderPayState(String orderId, String gameId, String flag, GRRequestCallback callback) {
        asked.add(orderId + " " + gameId);
        boolean isPaid = paid.contains(orderId);
        String answer = "{\"ret\":1,\"state\":" + (isPaid ? 1 : 0) + ",\"msg\":\"" + (isPaid ? "" : "unpaid") + "\"}";
        Log.i("PayService", "order " + orderId + " game " + gameId + " -> " + answer);
        callback.onGRRequestFinished(flag, answer);
    }
}
