/*
 * Orders VpnModels by delay, smallest first, for sorting ping results.
 */
package base

import com.elneren.quickvpn.model.VpnModel

class DelayComparator : Comparator<VpnModel> {
    override fun compare(o1: VpnModel, o2: VpnModel): Int {
        return compareValues(o1.delay, o2.delay)
    }
}
