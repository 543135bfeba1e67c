/*
 * Serializable, KIE-labelled record of a message's process context: a correlation key and message
 * name, identifiers of related process instances, event and processing dates, and retry, start and
 * closing flags. Besides plain accessors, it keeps three ID lists (items, containers,
 * subprocesses) through add, remove and indexed get helpers. The add helpers create a list lazily
 * on first use, and the get helpers treat a missing or empty list as 0L. The list getters, setters
 * and full constructor pass list references directly, so callers share the same list with this
 * object.
 */
package com.cynotia.general.businessentities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kie.api.definition.type.Label;

public class ProcessData implements Serializable {    
    static final long serialVersionUID = 1L;

    @Label("correlationKey")
    private String correlationKey;

    @Label("messageName")
    private String messageName;

    @Label("baseProcInstID")
    private Long baseProcInstID;

    @Label("itemProcInstID")
    private Long itemProcInstID;

    @Label("containerProcInstID")
    private Long containerProcInstID;

    @Label("transpUnitProcInstID")
    private Long transpUnitProcInstID;

    @Label("itemListProcInstID")
    private List<Long> itemListProcInstID;

    @Label("containterListProcInstID")
    private List<Long> containterListProcInstID;

    @Label("subprocListInstID")
    private List<Long> subprocListInstID;

    @Label("eventDate")
    private Date eventDate;

    @Label("processingDate")
    private Date processingDate;

    @Label("retryMessage")
    private boolean retryMessage;

    @Label("retryNumber")
    private int retryNumber;

    /**
     * Boxed, so unlike retryMessage and startingMessage it can be null as well as true or false.
     */
    @Label("closingMessage")
    private Boolean closingMessage;

    @Label("startingMessage")
    private boolean startingMessage;

    /**
     * Leaves every reference null, the lists included, until set or first added to; the booleans
     * start false and retryNumber starts at 0.
     */
    public ProcessData() {
    }

    public String getCorrelationKey() {
        return correlationKey;
    }

    public void setCorrelationKey(String correlationKey) {
        this.correlationKey = correlationKey;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public Long getTranspUnitProcInstID() {
        return this.transpUnitProcInstID;
    }

    public void setTranspUnitProcInstID(Long transpUnitProcInstID) {
        this.transpUnitProcInstID = transpUnitProcInstID;
    }

    public List<Long> getItemListProcInstID() {
        return itemListProcInstID;
    }

    public void setItemListProcInstID(List<Long> itemListProcInstID) {
        this.itemListProcInstID = itemListProcInstID;
    }

    public List<Long> getContainterListProcInstID() {
        return containterListProcInstID;
    }

    public void setContainterListProcInstID(List<Long> containterListProcInstID) {
        this.containterListProcInstID = containterListProcInstID;
    }

    /**
     * Creates the list on the first call, then adds the ID only if it is not already present, so
     * the list behaves like an insertion-ordered set; for example, adding 5, 7, 5 leaves [5, 7].
     */
    public void addContainerInList(Long containterProcInstID) {
        if(containterListProcInstID == null){
            this.containterListProcInstID = new ArrayList<Long>();
        }
        if (!this.containterListProcInstID.contains(containterProcInstID)) {
            containterListProcInstID.add(containterProcInstID);
        }
    }

    /**
     * Needs the container list to exist, either set or created by an add, because contains is
     * called on it directly. Since the argument is a Long, List.remove(Object) is chosen, so the
     * ID is removed by value, not by index.
     */
    public void removeContainerFromList(Long containterProcInstID) {
        if (this.containterListProcInstID.contains(containterProcInstID)) {
            this.containterListProcInstID.remove(containterProcInstID);
        }
    }

    /**
     * Returns 0L when the list is null or empty, so 0L means no entry. Otherwise index must be
     * within 0..size-1 or List.get throws IndexOutOfBoundsException; for example, with [5, 7],
     * index 1 gives 7.
     */
    public Long getContainerFromList(int index) {
        if(containterListProcInstID == null){
            return 0L;
        }
        if (this.containterListProcInstID.size() == 0) {
            return 0L;
        }
        return this.containterListProcInstID.get(index);
    }

    /**
     * Same lazy creation and duplicate skipping as addContainerInList, applied to the item list.
     */
    public void addItemInList(Long itemProcInstID) {
        if(this.itemListProcInstID == null){
            this.itemListProcInstID = new ArrayList<Long>();
        }

        if (!this.itemListProcInstID.contains(itemProcInstID)) {
            this.itemListProcInstID.add(itemProcInstID);
        }
    }
    
    /**
     * Like removeContainerFromList, this needs a non-null item list and removes by value because
     * the argument is a Long.
     */
    public void removeItemFromList(Long itemProcInstID) {
        if (this.itemListProcInstID.contains(itemProcInstID)) {
            this.itemListProcInstID.remove(itemProcInstID);
        }
    }

    /**
     * Same 0L fallback for a null or empty item list; an out-of-range index on a non-empty list
     * throws.
     */
    public Long getItemFromList(int index) {
        if(this.itemListProcInstID == null){
            return 0L;
        }
        if (this.itemListProcInstID.size() == 0) {
            return 0L;
        }
        return this.itemListProcInstID.get(index);
    }



    /**
     * Same lazy creation and duplicate skipping, applied to the subprocess list.
     */
    public void addSubprocInList(Long subprocInstID) {
        if(this.subprocListInstID == null){
            this.subprocListInstID = new ArrayList<Long>();
        }

        if (!this.subprocListInstID.contains(subprocInstID)) {
            this.subprocListInstID.add(subprocInstID);
        }
    }
    
    /**
     * Checks for null first, so removing from a subprocess list that was never created does
     * nothing.
     */
    public void removeSubprocFromList(Long subprocInstID) {
        if (this.subprocListInstID != null && this.subprocListInstID.contains(subprocInstID)) {
            this.subprocListInstID.remove(subprocInstID);
        }
    }

    /**
     * Same 0L fallback for a null or empty subprocess list, with List.get bounds checking
     * otherwise.
     */
    public Long getSubprocFromList(int index) {
        if(this.subprocListInstID == null){
            return 0L;
        }
        if (this.subprocListInstID.size() == 0) {
            return 0L;
        }
        return this.subprocListInstID.get(index);
    }


    public List<Long> getSubprocListInstID() {
        return subprocListInstID;
    }

    public void setSubprocListInstID(List<Long> subprocListInstID) {
        this.subprocListInstID = subprocListInstID;
    }



    public Long getBaseProcInstID() {
        return baseProcInstID;
    }

    public void setBaseProcInstID(Long baseProcInstID) {
        this.baseProcInstID = baseProcInstID;
    }

    public Long getItemProcInstID() {
        return itemProcInstID;
    }

    public void setItemProcInstID(Long itemProcInstID) {
        this.itemProcInstID = itemProcInstID;
    }

    public Long getContainerProcInstID() {
        return containerProcInstID;
    }

    public void setContainerProcInstID(Long containerProcInstID) {
        this.containerProcInstID = containerProcInstID;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public Date getProcessingDate() {
        return processingDate;
    }

    public void setProcessingDate(Date processingDate) {
        this.processingDate = processingDate;
    }

    public boolean isRetryMessage() {
        return retryMessage;
    }

    public void setRetryMessage(boolean retryMessage) {
        this.retryMessage = retryMessage;
    }

    public int getRetryNumber() {
        return retryNumber;
    }

    public void setRetryNumber(int retryNumber) {
        this.retryNumber = retryNumber;
    }

    public Boolean getClosingMessage() {
        return closingMessage;
    }

    public void setClosingMessage(Boolean closingMessage) {
        this.closingMessage = closingMessage;
    }

    public boolean isStartingMessage() {
        return startingMessage;
    }

    public void setStartingMessage(boolean startingMessage) {
        this.startingMessage = startingMessage;
    }

    /**
     * Stores the three lists by reference, so later add and remove calls change the caller's lists
     * too; retryNumber is not a parameter and stays 0.
     */
    public ProcessData(String correlationKey, String messageName, 
                Long baseProcInstID, Long itemProcInstID, Long containerProcInstID,  Long transpUnitProcInstID, 
                List<Long> itemListProcInstID, List<Long> containterListProcInstID, List<Long> subprocListInstID,
                Date eventDate, Date processingDate, boolean retryMessage, Boolean closingMessage, boolean startingMessage) {
        this.correlationKey = correlationKey;
        this.messageName = messageName;
        this.baseProcInstID = baseProcInstID;
        this.itemProcInstID = itemProcInstID;
        this.containerProcInstID = containerProcInstID;
        this.transpUnitProcInstID = transpUnitProcInstID;
        this.itemListProcInstID = itemListProcInstID;
        this.containterListProcInstID = containterListProcInstID;
        this.subprocListInstID = subprocListInstID;
        this.eventDate = eventDate;
        this.processingDate = processingDate;
        this.retryMessage = retryMessage;
        this.closingMessage = closingMessage;
        this.startingMessage = startingMessage;
    }

}
