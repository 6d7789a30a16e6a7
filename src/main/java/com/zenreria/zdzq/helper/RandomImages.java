/*
 * Picks a random start-image drawable id from a fixed list of mipmap resources. getImageIds builds
 * a new list on each call, and randomImageId picks one entry from it by index.
 */
package com.zenreria.zdzq.helper;

import com.weather.forecast.app.R;

import java.util.ArrayList;
import java.util.Random;

public class RandomImages {
    public static Integer randomImageId() {
        // A new Random is made on each call, so no state is kept between picks.
        Random random = new Random();
        // nextInt(49) gives 0 to 48, matching the 49 entries below, so every entry can be chosen.
        // Adding entries without raising the bound leaves them unreachable, and removing one makes
        // index 48 throw IndexOutOfBoundsException.
        int i = random.nextInt(49);
        return getImageIds().get(i);
    }

    public static ArrayList<Integer> getImageIds() {
        // The list is rebuilt on every call, so a caller may change its copy without affecting
        // other callers.
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.mipmap.qd_01);
        images.add(R.mipmap.qd_02);
        images.add(R.mipmap.qd_03);
        images.add(R.mipmap.qd_04);
        images.add(R.mipmap.qd_05);
        images.add(R.mipmap.qd_06);
        images.add(R.mipmap.qd_07);
        images.add(R.mipmap.qd_08);
        images.add(R.mipmap.qd_09);
        images.add(R.mipmap.qd_10);
        images.add(R.mipmap.qd_11);
        images.add(R.mipmap.qd_12);
        images.add(R.mipmap.qd_13);
        images.add(R.mipmap.qd_14);
        images.add(R.mipmap.qd_15);
        images.add(R.mipmap.qd_16);
        images.add(R.mipmap.qd_17);
        images.add(R.mipmap.qd_18);
        images.add(R.mipmap.qd_19);
        // The list has no qd_20, and qd_43 comes before qd_42. From index 19 on, index i therefore
        // does not map to qd_(i+1); for example, index 19 gives qd_21.
        images.add(R.mipmap.qd_21);
        images.add(R.mipmap.qd_22);
        images.add(R.mipmap.qd_23);
        images.add(R.mipmap.qd_24);
        images.add(R.mipmap.qd_25);
        images.add(R.mipmap.qd_26);
        images.add(R.mipmap.qd_27);
        images.add(R.mipmap.qd_28);
        images.add(R.mipmap.qd_29);
        images.add(R.mipmap.qd_30);
        images.add(R.mipmap.qd_31);
        images.add(R.mipmap.qd_32);
        images.add(R.mipmap.qd_33);
        images.add(R.mipmap.qd_34);
        images.add(R.mipmap.qd_35);
        images.add(R.mipmap.qd_36);
        images.add(R.mipmap.qd_37);
        images.add(R.mipmap.qd_38);
        images.add(R.mipmap.qd_39);
        images.add(R.mipmap.qd_40);
        images.add(R.mipmap.qd_41);
        images.add(R.mipmap.qd_43);
        images.add(R.mipmap.qd_42);
        images.add(R.mipmap.qd_44);
        images.add(R.mipmap.qd_45);
        images.add(R.mipmap.qd_46);
        images.add(R.mipmap.qd_47);
        images.add(R.mipmap.qd_48);
        images.add(R.mipmap.qd_49);
        images.add(R.mipmap.qd_50);
        return images;
    }
}
