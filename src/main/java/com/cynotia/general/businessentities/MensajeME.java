/*
 * Serializable message envelope that bundles process routing data, a business payload and
 * exception data, each field labelled for the KIE engine. Constructors let callers fill one part
 * or all three, and cloneBusinessData builds a fresh envelope that keeps only the payload.
 */
package com.cynotia.general.businessentities;

import java.io.Serializable;

import org.kie.api.definition.type.Label;

public class MensajeME implements Serializable{
    static final long serialVersionUID = 1L;

    @Label(value = "processData")
    private ProcessData processData;

    @Label(value = "businessData")
    private BusinessData businessData;

    @Label(value = "exeptionData")
    private ExceptionData exceptionData;

    /**
     * Leaves all three parts null until set.
     */
    public MensajeME() {
        
    }

    public ProcessData getProcessData() {
        return processData;
    }

    public void setProcessData(ProcessData processData) {
        this.processData = processData;
    }

    public BusinessData getBusinessData() {
        return businessData;
    }

    public void setBusinessData(BusinessData businessData) {
        this.businessData = businessData;
    }

    public ExceptionData getExceptionData() {
        return exceptionData;
    }

    public void setExceptionData(ExceptionData exceptionData) {
        this.exceptionData = exceptionData;
    }

    public MensajeME(ProcessData processData) {
        this.processData = processData;
    }    

    public MensajeME(ProcessData processData, BusinessData businessData, ExceptionData exceptionData) {
        this.processData = processData;
        this.businessData = businessData;
        this.exceptionData = exceptionData;
    }

    /**
     * Returns a new envelope whose process and exception parts are newly created empty objects,
     * while the payload is the same BusinessData reference, not a copy, so changes to it show in
     * both messages.
     */
    public MensajeME cloneBusinessData()
    {
        MensajeME objMensaje = new MensajeME();
        objMensaje.processData = new ProcessData();
        objMensaje.businessData = this.businessData;
        objMensaje.exceptionData = new ExceptionData();
        
        return objMensaje;
    }
}
