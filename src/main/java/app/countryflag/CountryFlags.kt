/*
 * Maps two-letter country codes to flag drawables and decides whether the device appears to be in
 * a restricted region. The region check reads two signals through QuickApp.context: the SIM's
 * country ISO code from TelephonyManager and the MCC from the resource configuration. It compares
 * the MCC with the list rebuilt by getMccCodes and the ISO code with the list rebuilt by
 * getRestrictedIsoCodes, and returns true on the first match. isRestrictedSimCode applies only the
 * ISO half, to a code the caller supplies. Both list getters refill shared public fields on every
 * call and return those same list objects.
 */
package app.countryflag

import android.content.Context
import android.telephony.TelephonyManager
import common.QuickApp
import java.util.Locale

/**
 * As a Kotlin object there is one instance per process, so mccCodes and restrictedIsoCodes are
 * shared by every caller.
 */
object CountryFlags {
    /**
     * Returns the object itself, so CountryFlags.instance.x and CountryFlags.x reach the same
     * members; the getter adds no state.
     */
    val instance get() = this

    /**
     * Backing list returned by getMccCodes; it is public and mutable, but anything a caller adds
     * is dropped at the next getMccCodes call, because that call clears the list first.
     */
    val mccCodes = ArrayList<Int>()

    /**
     * Backing list returned by getRestrictedIsoCodes; like mccCodes, its contents are reset on
     * every call to its getter, so outside changes do not persist.
     */
    val restrictedIsoCodes = ArrayList<String>()

    /**
     * Returns the field itself, not a copy, so a caller holding an earlier result sees it cleared
     * and refilled by later calls; after each call the list holds exactly one entry.
     */
    fun getMccCodes(): List<Int> {
        // Clearing first stops repeated calls from piling up duplicates; without it, three calls
        // would leave three equal entries in the list.
        mccCodes.clear()
        mccCodes.add(432)
        return mccCodes
    }

    /**
     * Same rebuild pattern as getMccCodes, leaving exactly two entries; both comparisons that use
     * this list are case-sensitive, so entries must stay uppercase to match the value produced by
     * getSimCountryIso2.
     */
    fun getRestrictedIsoCodes(): List<String> {
        restrictedIsoCodes.clear()
        restrictedIsoCodes.add("CN")
        restrictedIsoCodes.add("IR")
        return restrictedIsoCodes
    }

    /**
     * Reads the SIM provider's country code from TelephonyManager and uppercases it;
     * TelephonyManager reports an empty string when the code is unavailable, such as with no SIM,
     * which is why the callers below test isNotEmpty.
     */
    fun getSimCountryIso2(): String {
        // Locale.ROOT keeps the uppercasing independent of the device language, so "us" becomes
        // "US" even under locales with their own casing rules for some letters.
        return (QuickApp.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.uppercase(
            Locale.ROOT
        )
    }

    /**
     * Returns a drawable resource id for an uppercase two-letter code; null, lowercase input or
     * any unlisted code falls to the else branch and yields the un drawable, so no input makes it
     * fail. "GB" and "UK" share one drawable, names that are Kotlin keywords use backticks (as,
     * in, is), and "DO" maps to do1. A new country needs both a branch here and a matching
     * drawable in connect.communication, or the R reference will not compile.
     */
    fun getFlagResource(isoCode: String?) = when (isoCode) {
        "AD" -> connect.communication.R.drawable.ad
        "AE" -> connect.communication.R.drawable.ae
        "AF" -> connect.communication.R.drawable.af
        "AG" -> connect.communication.R.drawable.ag
        "AI" -> connect.communication.R.drawable.ai
        "AL" -> connect.communication.R.drawable.al
        "AM" -> connect.communication.R.drawable.am
        "AO" -> connect.communication.R.drawable.ao
        "AQ" -> connect.communication.R.drawable.aq
        "AR" -> connect.communication.R.drawable.ar
        "AS" -> connect.communication.R.drawable.`as`
        "AT" -> connect.communication.R.drawable.at
        "AU" -> connect.communication.R.drawable.au
        "AW" -> connect.communication.R.drawable.aw
        "AX" -> connect.communication.R.drawable.ax
        "AZ" -> connect.communication.R.drawable.az
        "BA" -> connect.communication.R.drawable.ba
        "BB" -> connect.communication.R.drawable.bb
        "BD" -> connect.communication.R.drawable.bd
        "BE" -> connect.communication.R.drawable.be
        "BF" -> connect.communication.R.drawable.bf
        "BG" -> connect.communication.R.drawable.bg
        "BH" -> connect.communication.R.drawable.bh
        "BI" -> connect.communication.R.drawable.bi
        "BJ" -> connect.communication.R.drawable.bj
        "BL" -> connect.communication.R.drawable.bl
        "BM" -> connect.communication.R.drawable.bm
        "BN" -> connect.communication.R.drawable.bn
        "BO" -> connect.communication.R.drawable.bo
        "BQ" -> connect.communication.R.drawable.bq
        "BR" -> connect.communication.R.drawable.br
        "BS" -> connect.communication.R.drawable.bs
        "BT" -> connect.communication.R.drawable.bt
        "BV" -> connect.communication.R.drawable.bv
        "BW" -> connect.communication.R.drawable.bw
        "BY" -> connect.communication.R.drawable.by
        "BZ" -> connect.communication.R.drawable.bz
        "CA" -> connect.communication.R.drawable.ca
        "CC" -> connect.communication.R.drawable.cc
        "CD" -> connect.communication.R.drawable.cd
        "CF" -> connect.communication.R.drawable.cf
        "CG" -> connect.communication.R.drawable.cg
        "CH" -> connect.communication.R.drawable.ch
        "CI" -> connect.communication.R.drawable.ci
        "CK" -> connect.communication.R.drawable.ck
        "CL" -> connect.communication.R.drawable.cl
        "CM" -> connect.communication.R.drawable.cm
        "CN" -> connect.communication.R.drawable.cn
        "CO" -> connect.communication.R.drawable.co
        "CR" -> connect.communication.R.drawable.cr
        "CU" -> connect.communication.R.drawable.cu
        "CV" -> connect.communication.R.drawable.cv
        "CW" -> connect.communication.R.drawable.cw
        "CX" -> connect.communication.R.drawable.cx
        "CY" -> connect.communication.R.drawable.cy
        "CZ" -> connect.communication.R.drawable.cz
        "DE" -> connect.communication.R.drawable.de
        "DJ" -> connect.communication.R.drawable.dj
        "DK" -> connect.communication.R.drawable.dk
        "DM" -> connect.communication.R.drawable.dm
        "DO" -> connect.communication.R.drawable.do1
        "DZ" -> connect.communication.R.drawable.dz
        "EC" -> connect.communication.R.drawable.ec
        "EE" -> connect.communication.R.drawable.ee
        "EG" -> connect.communication.R.drawable.eg
        "EH" -> connect.communication.R.drawable.eh
        "ER" -> connect.communication.R.drawable.er
        "ES" -> connect.communication.R.drawable.es
        "ET" -> connect.communication.R.drawable.et
        "FI" -> connect.communication.R.drawable.fi
        "FJ" -> connect.communication.R.drawable.fj
        "FK" -> connect.communication.R.drawable.fk
        "FM" -> connect.communication.R.drawable.fm
        "FO" -> connect.communication.R.drawable.fo
        "FR" -> connect.communication.R.drawable.fr
        "GA" -> connect.communication.R.drawable.ga
        "GB", "UK" -> connect.communication.R.drawable.gb
        "GD" -> connect.communication.R.drawable.gd
        "GE" -> connect.communication.R.drawable.ge
        "GF" -> connect.communication.R.drawable.gf
        "GG" -> connect.communication.R.drawable.gg
        "GH" -> connect.communication.R.drawable.gh
        "GI" -> connect.communication.R.drawable.gi
        "GL" -> connect.communication.R.drawable.gl
        "GM" -> connect.communication.R.drawable.gm
        "GN" -> connect.communication.R.drawable.gn
        "GP" -> connect.communication.R.drawable.gp
        "GQ" -> connect.communication.R.drawable.gq
        "GR" -> connect.communication.R.drawable.gr
        "GT" -> connect.communication.R.drawable.gt
        "GW" -> connect.communication.R.drawable.gw
        "GY" -> connect.communication.R.drawable.gy
        "HK" -> connect.communication.R.drawable.hk
        "HM" -> connect.communication.R.drawable.hm
        "HN" -> connect.communication.R.drawable.hn
        "HR" -> connect.communication.R.drawable.hr
        "HT" -> connect.communication.R.drawable.ht
        "HU" -> connect.communication.R.drawable.hu
        "ID" -> connect.communication.R.drawable.id
        "IE" -> connect.communication.R.drawable.ie
        "IL" -> connect.communication.R.drawable.il
        "IM" -> connect.communication.R.drawable.im
        "IN" -> connect.communication.R.drawable.`in`
        "IQ" -> connect.communication.R.drawable.iq
        "IR" -> connect.communication.R.drawable.ir
        "IS" -> connect.communication.R.drawable.`is`
        "IT" -> connect.communication.R.drawable.it
        "JE" -> connect.communication.R.drawable.je
        "JM" -> connect.communication.R.drawable.jm
        "JO" -> connect.communication.R.drawable.jo
        "JP" -> connect.communication.R.drawable.jp
        "KE" -> connect.communication.R.drawable.ke
        "KG" -> connect.communication.R.drawable.kg
        "KH" -> connect.communication.R.drawable.kh
        "KI" -> connect.communication.R.drawable.ki
        "KM" -> connect.communication.R.drawable.km
        "KN" -> connect.communication.R.drawable.kn
        "KP" -> connect.communication.R.drawable.kp
        "KR" -> connect.communication.R.drawable.kr
        "KW" -> connect.communication.R.drawable.kw
        "KY" -> connect.communication.R.drawable.ky
        "KZ" -> connect.communication.R.drawable.kz
        "LA" -> connect.communication.R.drawable.la
        "LB" -> connect.communication.R.drawable.lb
        "LC" -> connect.communication.R.drawable.lc
        "LI" -> connect.communication.R.drawable.li
        "LK" -> connect.communication.R.drawable.lk
        "LR" -> connect.communication.R.drawable.lr
        "LS" -> connect.communication.R.drawable.ls
        "LT" -> connect.communication.R.drawable.lt
        "LU" -> connect.communication.R.drawable.lu
        "LV" -> connect.communication.R.drawable.lv
        "LY" -> connect.communication.R.drawable.ly
        "MA" -> connect.communication.R.drawable.ma
        "MC" -> connect.communication.R.drawable.mc
        "MD" -> connect.communication.R.drawable.md
        "ME" -> connect.communication.R.drawable.me
        "MF" -> connect.communication.R.drawable.mf
        "MG" -> connect.communication.R.drawable.mg
        "MH" -> connect.communication.R.drawable.mh
        "MK" -> connect.communication.R.drawable.mk
        "ML" -> connect.communication.R.drawable.ml
        "MM" -> connect.communication.R.drawable.mm
        "MN" -> connect.communication.R.drawable.mn
        "MO" -> connect.communication.R.drawable.mo
        "MP" -> connect.communication.R.drawable.mp
        "MQ" -> connect.communication.R.drawable.mq
        "MR" -> connect.communication.R.drawable.mr
        "MS" -> connect.communication.R.drawable.ms
        "MT" -> connect.communication.R.drawable.mt
        "MU" -> connect.communication.R.drawable.mu
        "MV" -> connect.communication.R.drawable.mv
        "MW" -> connect.communication.R.drawable.mw
        "MX" -> connect.communication.R.drawable.mx
        "MY" -> connect.communication.R.drawable.my
        "MZ" -> connect.communication.R.drawable.mz
        "NA" -> connect.communication.R.drawable.na
        "NC" -> connect.communication.R.drawable.nc
        "NE" -> connect.communication.R.drawable.ne
        "NF" -> connect.communication.R.drawable.nf
        "NG" -> connect.communication.R.drawable.ng
        "NI" -> connect.communication.R.drawable.ni
        "NL" -> connect.communication.R.drawable.nl
        "NO" -> connect.communication.R.drawable.no
        "NP" -> connect.communication.R.drawable.np
        "NR" -> connect.communication.R.drawable.nr
        "NU" -> connect.communication.R.drawable.nu
        "NZ" -> connect.communication.R.drawable.nz
        "OM" -> connect.communication.R.drawable.om
        "PA" -> connect.communication.R.drawable.pa
        "PE" -> connect.communication.R.drawable.pe
        "PF" -> connect.communication.R.drawable.pf
        "PG" -> connect.communication.R.drawable.pg
        "PH" -> connect.communication.R.drawable.ph
        "PK" -> connect.communication.R.drawable.pk
        "PL" -> connect.communication.R.drawable.pl
        "PM" -> connect.communication.R.drawable.pm
        "PN" -> connect.communication.R.drawable.pn
        "PR" -> connect.communication.R.drawable.pr
        "PS" -> connect.communication.R.drawable.ps
        "PT" -> connect.communication.R.drawable.pt
        "PW" -> connect.communication.R.drawable.pw
        "PY" -> connect.communication.R.drawable.py
        "QA" -> connect.communication.R.drawable.qa
        "RE" -> connect.communication.R.drawable.re
        "RO" -> connect.communication.R.drawable.ro
        "RS" -> connect.communication.R.drawable.rs
        "RU" -> connect.communication.R.drawable.ru
        "RW" -> connect.communication.R.drawable.rw
        "SA" -> connect.communication.R.drawable.sa
        "SB" -> connect.communication.R.drawable.sb
        "SC" -> connect.communication.R.drawable.sc
        "SD" -> connect.communication.R.drawable.sd
        "SE" -> connect.communication.R.drawable.se
        "SG" -> connect.communication.R.drawable.sg
        "SH" -> connect.communication.R.drawable.sh
        "SI" -> connect.communication.R.drawable.si
        "SJ" -> connect.communication.R.drawable.sj
        "SK" -> connect.communication.R.drawable.sk
        "SL" -> connect.communication.R.drawable.sl
        "SM" -> connect.communication.R.drawable.sm
        "SN" -> connect.communication.R.drawable.sn
        "SO" -> connect.communication.R.drawable.so
        "SR" -> connect.communication.R.drawable.sr
        "SS" -> connect.communication.R.drawable.ss
        "ST" -> connect.communication.R.drawable.st
        "SV" -> connect.communication.R.drawable.sv
        "SX" -> connect.communication.R.drawable.sx
        "SY" -> connect.communication.R.drawable.sy
        "SZ" -> connect.communication.R.drawable.sz
        "TC" -> connect.communication.R.drawable.tc
        "TD" -> connect.communication.R.drawable.td
        "TF" -> connect.communication.R.drawable.tf
        "TG" -> connect.communication.R.drawable.tg
        "TH" -> connect.communication.R.drawable.th
        "TJ" -> connect.communication.R.drawable.tj
        "TK" -> connect.communication.R.drawable.tk
        "TL" -> connect.communication.R.drawable.tl
        "TM" -> connect.communication.R.drawable.tm
        "TN" -> connect.communication.R.drawable.tn
        "TO" -> connect.communication.R.drawable.to
        "TR" -> connect.communication.R.drawable.tr
        "TT" -> connect.communication.R.drawable.tt
        "TV" -> connect.communication.R.drawable.tv
        "TW" -> connect.communication.R.drawable.tw
        "TZ" -> connect.communication.R.drawable.tz
        "UA" -> connect.communication.R.drawable.ua
        "UG" -> connect.communication.R.drawable.ug
        "UM" -> connect.communication.R.drawable.um
        "US" -> connect.communication.R.drawable.us
        "UY" -> connect.communication.R.drawable.uy
        "UZ" -> connect.communication.R.drawable.uz
        "VA" -> connect.communication.R.drawable.va
        "VC" -> connect.communication.R.drawable.vc
        "VE" -> connect.communication.R.drawable.ve
        "VG" -> connect.communication.R.drawable.vg
        "VI" -> connect.communication.R.drawable.vi
        "VN" -> connect.communication.R.drawable.vn
        "VU" -> connect.communication.R.drawable.vu
        "WF" -> connect.communication.R.drawable.wf
        "WS" -> connect.communication.R.drawable.ws
        "YE" -> connect.communication.R.drawable.ye
        "YT" -> connect.communication.R.drawable.yt
        "ZA" -> connect.communication.R.drawable.za
        "ZM" -> connect.communication.R.drawable.zm
        else -> connect.communication.R.drawable.un
    }


    // check iso code and mcc code
    fun isInRestrictedRegion(): Boolean {
        // Both signals are read before any comparison, and either one matching is enough, so a
        // device whose SIM code is not listed still counts as restricted when its MCC matches.
        val isoCode = getSimCountryIso2()

        // Configuration.mcc is 0 when undefined; 0 matches no entry, so that case falls through to
        // the ISO check.
        val mcc = QuickApp.context.resources.configuration.mcc

        // The MCC check runs first and short-circuits: mcc 432 returns true without consulting the
        // ISO list, while any other value, including 0, moves on.
        for (mccCode in getMccCodes()) {
            if (mccCode == mcc)
                return true
        }

        // The loop returns at the first equal entry, so its result is the same as a contains check
        // on the list.
        for (restrictedCode in getRestrictedIsoCodes()) {
            // The isNotEmpty guard means a missing SIM code never counts as a match, whatever the
            // list holds.
            if (isoCode.isNotEmpty() && restrictedCode == isoCode)
                return true
        }

        // Reached only when the MCC matched no entry and the ISO code was empty or unlisted.
        return false
    }


    // check the sim code against the restricted iso codes
    fun isRestrictedSimCode(simCode: String): Boolean {

        // Unlike isInRestrictedRegion, the code comes from the caller and is not uppercased here,
        // so "cn" returns false while "CN" returns true; passing the result of getSimCountryIso2
        // gives the expected form.
        for (restrictedCode in getRestrictedIsoCodes()) {
            // The empty check does not change inside the loop; with an empty argument every entry
            // is scanned and the method ends up returning false.
            if (simCode.isNotEmpty() && restrictedCode == simCode)
                return true
        }

        // There is no MCC check here, so a device whose only matching signal is its MCC gets false
        // from this method but true from isInRestrictedRegion.
        return false
    }

}
