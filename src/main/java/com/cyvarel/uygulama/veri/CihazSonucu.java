package com.cyvarel.uygulama.veri;

/** Cihaz denetiminin sonucu: Tamam, Sinir ya da Ulasilamadi. */
public interface CihazSonucu {
}
