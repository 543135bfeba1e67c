/*
 * Serializable payload holder with no fields, carried as MensajeME's business data.
 */
package com.cynotia.general.businessentities;

import java.io.Serializable;

public class BusinessData implements Serializable {

    static final long serialVersionUID = 1L;

}
