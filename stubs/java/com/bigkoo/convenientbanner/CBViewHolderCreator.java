// Stand-in for com.bigkoo.convenientbanner.CBViewHolderCreator (com.bigkoo:convenientbanner 1.x): makes one page holder.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
