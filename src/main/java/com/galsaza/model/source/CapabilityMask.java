/*
 * Bundle of up to five int bit fields describing a device; each constructor fills a different
 * subset and leaves the rest at zero. SourceUtils.hasCapability reads only featureBitsA and
 * featureBitsB.
 */
package com.galsaza.model.source;

public final class CapabilityMask
    {
        public int featureBitsA;
        public int featureBitsB;
        public int featureBitsC;
        public int featureBitsD;
        public int featureBitsE;

        public CapabilityMask(int featureBitsD)
        {
            this.featureBitsD = featureBitsD;
        }

        public CapabilityMask(int featureBitsA, int featureBitsE)
        {
            this.featureBitsA = featureBitsA;
            this.featureBitsE = featureBitsE;
        }

        /**
         * MenuModel passes capability, plmSupport and streams in this order.
         */
        public CapabilityMask(int featureBitsA, int featureBitsB, int featureBitsC)
        {
            this.featureBitsA = featureBitsA;
            this.featureBitsB = featureBitsB;
            this.featureBitsC = featureBitsC;
        }

        public CapabilityMask()
        {
        }
    }
