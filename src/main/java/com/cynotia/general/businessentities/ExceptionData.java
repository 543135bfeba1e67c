/*
 * Serializable holder of one exception key string, labelled for the KIE engine and carried as the
 * exception part of MensajeME.
 */
package com.cynotia.general.businessentities;

import java.io.Serializable;

import org.kie.api.definition.type.Label;

public class ExceptionData implements Serializable {    
    static final long serialVersionUID = 1L;

    @Label("claveExcepcion")
    private String claveExcepcion;

    public String getClaveExcepcion() {
        return claveExcepcion;
    }
    
    public void setClaveExcepcion(String claveExcepcion) {
        this.claveExcepcion = claveExcepcion;
    }    
}
