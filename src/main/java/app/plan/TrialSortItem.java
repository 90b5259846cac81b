/*
 * Holds a named trial entry with tier, rank and region, and orders entries only by whether the
 * normalized tier is premium.
 */
package app.plan;

import app.config2.AppConfig;

public class TrialSortItem implements Comparable {

        public String name;
        public String tier;
        public String code;
        public int rank;
        public String region;

        public TrialSortItem(String name, String tier, int rank, String region) {
            this.name = name;
            this.tier = tier;
            this.rank = rank;
            this.region = region;
        }

        // Items with a premium tier sort before the others.
        @Override
        public int compareTo(Object o) {
            TrialSortItem other = (TrialSortItem) o;
            boolean a = AppConfig.isPremiumTier(AppConfig.normalizeTier(this.tier));
            boolean b = AppConfig.isPremiumTier(AppConfig.normalizeTier(other.tier));
            // XOR is true only when exactly one side is premium; two premium or two non-premium
            // items compare equal, so rank and name never affect the order.
            if (a ^ b) {
                return a ? -1 : 1;
            }
            return 0;

        }

    }
