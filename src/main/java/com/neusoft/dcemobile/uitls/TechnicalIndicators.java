/*
 * Computes chart indicators over a list of QuoteBar objects: moving averages, bias, KDJ, RSI,
 * Williams %R and MACD. Each calc method rebuilds its own list field from scratch and returns it,
 * so the methods can run in any order and repeated calls just recompute. Entries without enough
 * history hold EMPTY_VALUE, while RSI, MACD and KDJ produce values from their first bar. Every
 * read casts quotes elements to QuoteBar, so each element must be one.
 */
package com.neusoft.dcemobile.uitls;

import com.neusoft.dcemobile.model.KdjPoint;
import com.neusoft.dcemobile.model.MacdPoint;
import com.neusoft.dcemobile.model.QuoteBar;
import com.neusoft.dcemobile.model.RateHolder;
import com.neusoft.dcemobile.model.VolumeStats;

import java.util.ArrayList;
import java.util.List;

public final class TechnicalIndicators {

    // placeholder for points that do not have enough history
    public static float EMPTY_VALUE = -10000F;
    /**
     * Kept as the caller's list itself, so later edits show through, though endIndex is fixed when
     * the object is built.
     */
    public List quotes;

    public List kdjValues;
    public List rsiValues;
    public List williamsRValues;
    public List macdValues;
    public List ma5Values;
    public List ma10Values;
    public List ma20Values;
    public List ma60Values;
    public List bias6Values;
    public List bias12Values;
    public List bias24Values;

    /**
     * Only the moving averages and Williams %R begin at startIndex; the bias, KDJ, RSI and MACD
     * loops start at 0 regardless.
     */
    public int startIndex;
    public int endIndex;

    public TechnicalIndicators(List param) {
        startIndex = 0;
        endIndex = 100;
        quotes = param;
        // Overwrites the 100 set above, so each calc covers the list as sized at construction.
        endIndex = quotes.size();
    }

    public final List getQuotes() {
        return quotes;
    }

    /**
     * Five-bar simple average of closes ending at each bar, current bar included; closes 1, 2, 3,
     * 4, 5 give 3 at index 4, and indexes 0 to 3 hold EMPTY_VALUE.
     */
    public final List calcMa5() {
        ma5Values = new ArrayList();
        for (int i = startIndex; i < endIndex; i++) {
            float average;
            // (i - 5) + 1 >= 0 means i >= 4, so the window i down to i - 4 never reads a negative
            // index.
            if ((i - 5) + 1 >= 0) {
                float sum = 0.0F;
                for (int j = i; j > i - 5; j--)
                    sum += ((QuoteBar) quotes.get(j)).getClose();

                average = sum / 5F;
            } else {
                average = EMPTY_VALUE;
            }
            ma5Values.add(average);
        }

        return ma5Values;
    }

    /**
     * Same scheme over 20 closes; indexes 0 to 18 hold EMPTY_VALUE.
     */
    public final List calcMa20() {
        ma20Values = new ArrayList();
        for (int i = startIndex; i < endIndex; i++) {
            float average;
            if ((i - 20) + 1 >= 0) {
                float sum = 0.0F;
                for (int j = i; j > i - 20; j--)
                    sum += ((QuoteBar) quotes.get(j)).getClose();

                average = sum / 20F;
            } else {
                average = EMPTY_VALUE;
            }
            ma20Values.add(average);
        }

        return ma20Values;
    }

    /**
     * Same over 10 closes; the first nine entries are EMPTY_VALUE.
     */
    public final List calcMa10() {
        ma10Values = new ArrayList();
        for (int i = startIndex; i < endIndex; i++) {
            float average;
            if ((i - 10) + 1 >= 0) {
                float sum = 0.0F;
                for (int j = i; j > i - 10; j--)
                    sum += ((QuoteBar) quotes.get(j)).getClose();

                average = sum / 10F;
            } else {
                average = EMPTY_VALUE;
            }
            ma10Values.add(average);
        }

        return ma10Values;
    }

    /**
     * Same over 60 closes; with fewer than 60 quotes every entry is EMPTY_VALUE.
     */
    public final List calcMa60() {
        ma60Values = new ArrayList();
        for (int i = startIndex; i < endIndex; i++) {
            float average;
            if ((i - 60) + 1 >= 0) {
                float sum = 0.0F;
                for (int j = i; j > i - 60; j--)
                    sum += ((QuoteBar) quotes.get(j)).getClose();

                average = sum / 60F;
            } else {
                average = EMPTY_VALUE;
            }
            ma60Values.add(average);
        }

        return ma60Values;
    }

    /**
     * Bias is the percent gap between a close and its six-bar average, (close - MA6) / MA6 * 100;
     * five closes of 10 then 16 give MA6 11 and bias about 45.45. The first five entries are
     * EMPTY_VALUE because the window first fits at index 5.
     */
    public final List calcBias6() {
        bias6Values = new ArrayList();
        int j;
        for (j = 0; j < 5; j++) {
            bias6Values.add(EMPTY_VALUE);
        }

        float average = 0.0F;
        float sum = 0.0F;
        for (j = 5; j < endIndex; j++) {
            sum = 0.0F;
            for (int k = j; k >= (j - 6) + 1; k--)
                sum += ((QuoteBar) quotes.get(k)).getClose();

            average = sum / 6F;
            float bias = ((((QuoteBar) quotes.get(j)).getClose() - average) / average) * 100F;
            bias6Values.add(bias);
        }

        return bias6Values;
    }

    /**
     * Same with a 12-bar average, first usable at index 11 after 11 EMPTY_VALUE entries.
     */
    public final List calcBias12() {
        bias12Values = new ArrayList();
        int j;
        for (j = 0; j < 11; j++) {
            bias12Values.add(EMPTY_VALUE);
        }

        float average = 0.0F;
        float sum = 0.0F;
        for (j = 11; j < endIndex; j++) {
            sum = 0.0F;
            for (int k = j; k >= (j - 12) + 1; k--)
                sum += ((QuoteBar) quotes.get(k)).getClose();

            average = sum / 12F;
            float bias = ((((QuoteBar) quotes.get(j)).getClose() - average) / average) * 100F;
            bias12Values.add(bias);
        }

        return bias12Values;
    }

    /**
     * Same with a 24-bar average, after 23 leading EMPTY_VALUE entries.
     */
    public final List calcBias24() {
        bias24Values = new ArrayList();
        float average = 0.0F;
        float sum = 0.0F;
        for (int i = 0; i < 23; i++) {
            bias24Values.add(EMPTY_VALUE);
        }

        for (int j = 23; j < endIndex; j++) {
            sum = 0.0F;
            for (int k = j; k >= (j - 24) + 1; k--)
                sum += ((QuoteBar) quotes.get(k)).getClose();

            average = sum / 24F;
            float bias = ((((QuoteBar) quotes.get(j)).getClose() - average) / average) * 100F;
            bias24Values.add(bias);
        }

        return bias24Values;
    }

    /**
     * KDJ over a nine-bar high/low window that simply shrinks near the start, so values begin at
     * index 0 rather than EMPTY_VALUE.
     */
    public final List calcKdj() {
        kdjValues = new ArrayList();
        float rsv = 0.0F;
        float kValue = 0.0F;
        float dValue = 0.0F;
        for (int i = 0; i < endIndex; i++) {
            float high = ((QuoteBar) quotes.get(i)).getHigh();
            float low = ((QuoteBar) quotes.get(i)).getLow();
            float close = ((QuoteBar) quotes.get(i)).getClose();
            // Covers bars i down to i - 8; indexes below 0 are skipped.
            for (int l = i; l > i - 9; l--) {
                if (l < 0)
                    continue;
                if (((QuoteBar) quotes.get(l)).getHigh() > high)
                    high = ((QuoteBar) quotes.get(l)).getHigh();
                if (((QuoteBar) quotes.get(l)).getLow() < low)
                    low = ((QuoteBar) quotes.get(l)).getLow();
            }

            // a flat range keeps the previous RSV
            if (high != low)
                rsv = ((close - low) / (high - low)) * 100F;
            // The first bar seeds K and D with its RSV; without this they would start smoothing
            // from 0.
            if (i == 0) {
                kValue = rsv;
                dValue = rsv;
            } else {
                // K moves a third of the way toward RSV, then D a third of the way toward the new
                // K: with RSV 75 and previous K and D at 50, K is 58.33, D 52.78 and J = 3K - 2D
                // is 69.44.
                kValue = (1.0F * (rsv / 3F)) + (2.0F * (kValue / 3F));
                dValue = (1.0F * (kValue / 3F)) + (2.0F * (dValue / 3F));
            }
            float jValue = (3F * kValue) - (2.0F * dValue);
            KdjPoint kdjpoint = new KdjPoint();
            kdjpoint.setK(kValue);
            kdjpoint.setD(dValue);
            kdjpoint.setJ(jValue);
            kdjValues.add(kdjpoint);
        }

        return kdjValues;
    }

    /**
     * RSI from smoothed gains and losses of close-to-close moves; index 0 is all zeros as it has
     * no prior close, and that entry is added even for an empty quote list.
     */
    public final List calcRsi() {
        float gain12 = 0.0F;
        float loss6 = 0.0F;
        float loss12 = 0.0F;
        float gain6 = 0.0F;
        float loss24 = 0.0F;
        float gain24 = 0.0F;
        int j;
        rsiValues = new ArrayList();
        VolumeStats volumestats = new VolumeStats();
        volumestats.setRsi5(0.0F);
        volumestats.setRsi9(0.0F);
        volumestats.setRsi14(0.0F);
        rsiValues.add(volumestats);
        for (j = 1; j < endIndex; j++) {
            VolumeStats volumestats1 = new VolumeStats();
            float down = 0.0F;
            float up = 0.0F;
            if (((QuoteBar) quotes.get(j)).getClose() - ((QuoteBar) quotes.get(j - 1)).getClose() > 0.0F) {
                up = ((QuoteBar) quotes.get(j)).getClose() - ((QuoteBar) quotes.get(j - 1)).getClose();
                down = 0.0F;
            } else if (((QuoteBar) quotes.get(j)).getClose() - ((QuoteBar) quotes.get(j - 1)).getClose() < 0.0F) {
                down = ((QuoteBar) quotes.get(j - 1)).getClose() - ((QuoteBar) quotes.get(j)).getClose();
                up = 0.0F;
            } else {
                up = 0.0F;
                down = 0.0F;
            }
            float rsi6;
            float rsi12;
            float rsi24;
            // Each pair is an exponential average with weight 1/5 here and 1/9 and 1/14 below. A
            // rise of 1 then a fall of 1 gives RSI 100, then 0.16 / 0.36 * 100, about 44.4.
            gain6 = 0.8F * gain6 + 0.2F * up;
            loss6 = 0.8F * loss6 + 0.2F * down;
            // With no moves yet both sums are 0, so RSI is set to 0 instead of dividing by zero.
            if (gain6 + loss6 != 0.0F)
                rsi6 = (gain6 / (gain6 + loss6)) * 100F;
            else
                rsi6 = 0.0F;
            // Results go into the Rsi5, Rsi9 and Rsi14 slots of VolumeStats, in the same order as
            // the 1/5, 1/9 and 1/14 weights.
            volumestats1.setRsi5(rsi6);
            gain12 = 0.8888889F * gain12 + 0.11111111F * up;
            loss12 = 0.8888889F * loss12 + 0.11111111F * down;
            if (gain12 + loss12 != 0.0F)
                rsi12 = (gain12 / (gain12 + loss12)) * 100F;
            else
                rsi12 = 0.0F;
            volumestats1.setRsi9(rsi12);
            gain24 = 0.9285714F * gain24 + 0.071428575F * up;
            loss24 = 0.9285714F * loss24 + 0.071428575F * down;
            if (gain24 + loss24 != 0.0F)
                rsi24 = (gain24 / (gain24 + loss24)) * 100F;
            else
                rsi24 = 0.0F;
            volumestats1.setRsi14(rsi24);
            rsiValues.add(volumestats1);
        }

        return rsiValues;
    }

    /**
     * Williams %R over the 14 bars ending at each index: (highest high - close) / (high - low) *
     * 100, so 0 is a close at the top and 100 at the bottom; high 20, low 10, close 12 give 80.
     */
    public final List calcWilliamsR() {
        float rate = 0.0F;
        RateHolder rateHolder;
        williamsRValues = new ArrayList();
        int j;
        j = startIndex;
        while (j < endIndex) {
            float high = 0.0F;
            float low = 0.0F;
            float close = 0.0F;
            rateHolder = new RateHolder();
            // Entries 0 to 13 get EMPTY_VALUE; from 14 on, bars j down to j - 13 are read.
            if (j - 14 >= 0) {
                high = Float.valueOf(((QuoteBar) quotes.get(j)).getHigh());
                low = Float.valueOf(((QuoteBar) quotes.get(j)).getLow());
                close = Float.valueOf(((QuoteBar) quotes.get(j)).getClose());
                for (int k = j; k > j - 14; k--) {
                    if (Float.valueOf(((QuoteBar) quotes.get(k)).getHigh()) > high)
                        high = Float.valueOf(((QuoteBar) quotes.get(k)).getHigh());
                    if (Float.valueOf(((QuoteBar) quotes.get(k)).getLow()) < low)
                        low = Float.valueOf(((QuoteBar) quotes.get(k)).getLow());
                }

                // A flat window gives 0 instead of dividing by zero.
                if (high != low)
                    rate = ((high - close) / (high - low)) * 100F;
                else
                    rate = 0.0F;
                rateHolder.setWr(rate);
            } else {
                rate = EMPTY_VALUE;
                rateHolder.setWr(rate);
            }

            williamsRValues.add(rateHolder);
            j++;
        }

        return williamsRValues;
    }

    /**
     * MACD: short and long exponential averages of close, both seeded with the first close so DIF
     * starts at 0; DEA smooths DIF and the bar is twice their gap.
     */
    public final List calcMacd() {
        int k = 0;
        float emaLong = 0.0F;
        float emaShort = 0.0F;
        float dea = 0.0F;
        macdValues = new ArrayList();
        while (k < endIndex) {
            float dif = 0.0F;
            MacdPoint macdpoint = new MacdPoint();
            if (k == 0) {
                emaShort = ((QuoteBar) quotes.get(0)).getClose();
                emaLong = ((QuoteBar) quotes.get(0)).getClose();
            } else {
                // The weights are 2/13 and 2/27: closes 10 then 11 give short 10.1538, long
                // 10.0741, DIF 0.0798, DEA 0.2 * 0.0798 = 0.016 and a bar of about 0.128.
                emaShort += (((QuoteBar) quotes.get(k)).getClose() - emaShort) * 0.15384616F;
                emaLong += (((QuoteBar) quotes.get(k)).getClose() - emaLong) * 0.074074075F;
            }
            dif = emaShort - emaLong;
            macdpoint.setDiff(dif);
            // DEA starts at 0, matching the first DIF, which is 0 because both averages equal the
            // first close.
            if (k == 0)
                dea = 0.0F;
            else
                dea = (0.8F * dea) + (0.2F * dif);
            macdpoint.setDea(dea);
            macdpoint.setBar((dif - dea) * 2.0F);
            macdValues.add(macdpoint);
            k++;
        }

        return macdValues;
    }
}
