package com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar;

/**
 * The type of MeraLanSakhtAh's field cd. Nothing calls it, so it holds nothing.
 */
public class TeriMaaDaiCcholay {
}
