/*
 * Hands out candidate URLs in rounds, placing URLs that candidates have marked demoted or
 * deprioritized behind the rest. Both mark sets are static, so a mark made through any rotator
 * reorders rotators built afterwards, but not those already built. next walks the items repeatedly
 * until maxCycles rounds are served, and stamps each candidate with its running position.
 */
package com.bykv.vk.openvk.component.video.proxy;

import stringtable.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class UrlRotator {
    private static final Set<String> demoted = new HashSet();
    private static final Set<String> deprioritized = new HashSet();
    private final int count;
    private int cycle;
    private final int maxCycles;
    private final ArrayList<UrlCandidate> items;
    private int index = -1;

    public class UrlCandidate {
        public final String url;
        public int order;

        public UrlCandidate(String str) {
            this.url = str;
        }

        public void markDeprioritized() {
            UrlRotator.getDeprioritized().add(this.url);
        }

        public void markDemoted() {
            UrlRotator.getDemoted().add(this.url);
        }

        public String toString() {
            return this.url;
        }
    }

    public UrlRotator(List<String> list) {
        if (!list.isEmpty()) {
            this.count = list.size();
            this.items = new ArrayList<>(this.count);
            ArrayList<UrlCandidate> arrayList = null;
            ArrayList<UrlCandidate> arrayList2 = null;
            for (String str : list) {
                UrlCandidate urlCandidate = new UrlCandidate(str);
                // The deprioritized set is checked first, so a URL in both sets joins the last
                // group. Each group keeps input order.
                if (deprioritized.contains(str)) {
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList<>();
                    }
                    arrayList2.add(urlCandidate);
                } else if (demoted.contains(str)) {
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    arrayList.add(urlCandidate);
                } else {
                    this.items.add(urlCandidate);
                }
            }
            if (arrayList != null) {
                this.items.addAll(arrayList);
            }
            if (arrayList2 != null) {
                this.items.addAll(arrayList2);
            }
            // A positive VideoCacheConfig.sizeLimit sets the number of rounds. Otherwise a single
            // URL gets two rounds and two or more URLs get one.
            Integer num = VideoCacheConfig.sizeLimit;
            if (num == null || num.intValue() <= 0) {
                this.maxCycles = this.count >= 2 ? 1 : 2;
            } else {
                this.maxCycles = num.intValue();
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
    }

    public static Set getDeprioritized() {
        return deprioritized;
    }

    public UrlRotator(String str) {
        this.items = new ArrayList<>(1);
        this.items.add(new UrlCandidate(str));
        this.count = 1;
        this.maxCycles = 1;
    }

    public static Set getDemoted() {
        return demoted;
    }

    public boolean hasNext() {
        return this.cycle < this.maxCycles;
    }

    /**
     * A round ends when i reaches count - 1, and index is reset to -1 so that cycle * count +
     * index keeps counting up. With three URLs the orders are 0, 1, then 1*3 - 1 = 2. With one URL
     * every call ends a round, so two rounds return it twice with orders 0 and 1.
     */
    public UrlCandidate next() {
        if (hasNext()) {
            int i = this.index + 1;
            if (i >= this.count - 1) {
                this.index = -1;
                this.cycle++;
            } else {
                this.index = i;
            }
            UrlCandidate urlCandidate = this.items.get(i);
            urlCandidate.order = (this.cycle * this.count) + this.index;
            return urlCandidate;
        }
        throw new NoSuchElementException();
    }
}
