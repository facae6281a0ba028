package io.galdetia.unityhelpersdk;

/**
 * Each constant carries an integer code; Unknown and Galdetia_RegisterOldSession fall outside the
 * 0 to 7 run.
 */
public enum GaldetiaMethod {
    Unknown(-1234),
    Galdetia_GetAuthToken(-1),
    Galdetia_RegisterUser(0),
    Galdetia_RegisterUserDevice(1),
    Galdetia_StartSession(2),
    Galdetia_RegisterEvent(3),
    Galdetia_PurchaseItem(4),
    Galdetia_GetItems(5),
    Galdetia_GetCustomEvents(6),
    Galdetia_EndSession(7),
    Galdetia_RegisterOldSession(666);

    private int intValue;

    private GaldetiaMethod(int value) {
        this.intValue = value;
    }
}
