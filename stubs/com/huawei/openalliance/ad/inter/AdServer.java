// Stand-in for the ad SDK's ad server: it keeps the ads put in for each slot id and answers the
// loaders' requests on the main looper, as a network answer would come.
package com.huawei.openalliance.ad.inter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class AdServer {
    /** The error code that onAdFailed gets when no requested slot has an ad. */
    public static final int NO_AD = 204;
    private static final Map<String, List<Object>> ADS = new HashMap<>();

    private AdServer() {
    }

    public static synchronized void put(String slotId, Object ad) {
        ADS.computeIfAbsent(slotId, k -> new ArrayList<>()).add(ad);
    }

    public static synchronized void clear() {
        ADS.clear();
    }

    static <T> void request(String[] slotIds, Class<T> type, Consumer<Map<String, List<T>>> loaded, IntConsumer failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, List<T>> answer = new HashMap<>();
            synchronized (AdServer.class) {
                for (String slotId : slotIds) {
                    List<T> ads = new ArrayList<>();
                    for (Object ad : ADS.getOrDefault(slotId, new ArrayList<>())) {
                        if (type.isInstance(ad)) {
                            ads.add(type.cast(ad));
                        }
                    }
                    if (!ads.isEmpty()) {
                        answer.put(slotId, ads);
                    }
                }
            }
            if (answer.isEmpty()) {
                failed.accept(NO_AD);
            } else {
                loaded.accept(answer);
            }
        });
    }
}
