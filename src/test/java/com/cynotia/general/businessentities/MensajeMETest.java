/*
 * Tests MensajeME and the ProcessData and ExceptionData it carries. Two helpers build a fully
 * populated message, and the tests check it from several sides: how constructor arguments map to
 * getters, what cloneBusinessData shares, how the id lists behave, whether a message survives a
 * Java serialization round trip, and whether KIE @Label values can be read by reflection. One
 * routine runs over three sets of method references, so the item, container and subprocess lists
 * are all held to the same rules.
 */
package com.cynotia.general.businessentities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import org.junit.Test;
import org.kie.api.definition.type.Label;

public class MensajeMETest {

    /**
     * Fills every constructor slot with a distinct value, and takes the item list from the caller
     * so a test can watch that list change from outside.
     */
    private static ProcessData fullProcessData(List<Long> items) {
        return new ProcessData("key-1", "msg", 1L, 2L, 3L, 4L,
                items, new ArrayList<Long>(Arrays.asList(30L)), new ArrayList<Long>(Arrays.asList(40L)),
                new Date(1000L), new Date(2000L), true, Boolean.TRUE, true);
    }

    private static MensajeME fullMessage(List<Long> items) {
        ExceptionData exceptionData = new ExceptionData();
        exceptionData.setClaveExcepcion("E-1");
        return new MensajeME(fullProcessData(items), new BusinessData(), exceptionData);
    }

    @Test
    public void composesMessageFromItsParts() {
        List<Long> items = new ArrayList<Long>();
        MensajeME mensaje = fullMessage(items);
        ProcessData p = mensaje.getProcessData();

        assertEquals("key-1", p.getCorrelationKey());
        // The fourth Long argument comes back as the transport unit id.
        assertEquals(Long.valueOf(4L), p.getTranspUnitProcInstID());
        assertEquals(Boolean.TRUE, p.getClosingMessage());
        assertTrue(p.isRetryMessage());
        // The retry count is expected to be 0, even though no int is passed to the constructor.
        assertEquals(0, p.getRetryNumber());
        assertEquals("E-1", mensaje.getExceptionData().getClaveExcepcion());

        // ProcessData is expected to keep the caller's list itself, so an id added through it
        // shows up in items.
        p.addItemInList(7L);
        assertEquals(Arrays.asList(7L), items);
    }

    @Test
    public void cloneBusinessDataSharesOnlyBusinessData() {
        MensajeME mensaje = fullMessage(new ArrayList<Long>());
        ProcessData processData = mensaje.getProcessData();
        ExceptionData exceptionData = mensaje.getExceptionData();

        // The clone is expected to share only BusinessData; its ProcessData and ExceptionData are
        // new and empty, and the original message keeps its own parts unchanged.
        MensajeME clone = mensaje.cloneBusinessData();

        assertSame(mensaje.getBusinessData(), clone.getBusinessData());
        assertNotSame(processData, clone.getProcessData());
        assertNull(clone.getProcessData().getCorrelationKey());
        assertNull(clone.getProcessData().getItemListProcInstID());
        assertNull(clone.getExceptionData().getClaveExcepcion());
        assertSame(processData, mensaje.getProcessData());
        assertSame(exceptionData, mensaje.getExceptionData());
        assertEquals("E-1", exceptionData.getClaveExcepcion());
    }

    /**
     * Drives one id list of a fresh ProcessData through its add, remove, indexed get and list
     * getter. The expected rules are these: get on an empty or not yet created list yields 0 for
     * any index, and adding an id already present is ignored, so adding 5, 0, 5 gives [5, 0]. Zero
     * counts as a real id, and once the list holds one element, an index past its end throws
     * IndexOutOfBoundsException instead of returning 0.
     */
    private static void checkIdList(Consumer<Long> add, Consumer<Long> remove, IntFunction<Long> get,
            Supplier<List<Long>> list) {
        assertEquals(Long.valueOf(0L), get.apply(0));
        add.accept(5L);
        add.accept(0L);
        add.accept(5L);
        assertEquals(Arrays.asList(5L, 0L), list.get());
        remove.accept(0L);
        assertEquals(Arrays.asList(5L), list.get());
        assertEquals(Long.valueOf(5L), get.apply(0));
        assertThrows(IndexOutOfBoundsException.class, () -> get.apply(1));
        remove.accept(5L);
        assertTrue(list.get().isEmpty());
        // After the last removal the list exists but is empty, and index 3 still yields 0, so the
        // 0 fallback covers an empty list and not only a null one.
        assertEquals(Long.valueOf(0L), get.apply(3));
    }

    @Test
    public void tracksItemContainerAndSubprocessIds() {
        ProcessData p = new ProcessData();
        checkIdList(p::addItemInList, p::removeItemFromList, p::getItemFromList, p::getItemListProcInstID);
        checkIdList(p::addContainerInList, p::removeContainerFromList, p::getContainerFromList,
                p::getContainterListProcInstID);
        checkIdList(p::addSubprocInList, p::removeSubprocFromList, p::getSubprocFromList,
                p::getSubprocListInstID);
    }

    @Test
    public void removingFromListNeverCreated() {
        ProcessData p = new ProcessData();
        // On a fresh ProcessData, removing an item or a container throws NullPointerException,
        // while removing a subprocess does nothing and leaves that list null.
        assertThrows(NullPointerException.class, () -> p.removeItemFromList(1L));
        assertThrows(NullPointerException.class, () -> p.removeContainerFromList(1L));
        p.removeSubprocFromList(1L);
        assertNull(p.getSubprocListInstID());
    }

    @Test
    public void survivesJavaSerialization() throws Exception {
        MensajeME mensaje = fullMessage(new ArrayList<Long>(Arrays.asList(10L, 11L)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes the serialized object into the byte array before the bytes
        // are read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(mensaje);
        }
        MensajeME copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (MensajeME) in.readObject();
        }

        ProcessData a = mensaje.getProcessData();
        ProcessData b = copy.getProcessData();
        assertEquals(a.getCorrelationKey(), b.getCorrelationKey());
        assertEquals(a.getMessageName(), b.getMessageName());
        assertEquals(a.getBaseProcInstID(), b.getBaseProcInstID());
        assertEquals(a.getItemProcInstID(), b.getItemProcInstID());
        assertEquals(a.getContainerProcInstID(), b.getContainerProcInstID());
        assertEquals(a.getTranspUnitProcInstID(), b.getTranspUnitProcInstID());
        assertEquals(a.getItemListProcInstID(), b.getItemListProcInstID());
        assertEquals(a.getContainterListProcInstID(), b.getContainterListProcInstID());
        assertEquals(a.getSubprocListInstID(), b.getSubprocListInstID());
        assertEquals(a.getEventDate(), b.getEventDate());
        assertEquals(a.getProcessingDate(), b.getProcessingDate());
        assertEquals(a.isRetryMessage(), b.isRetryMessage());
        assertEquals(a.getRetryNumber(), b.getRetryNumber());
        assertEquals(a.getClosingMessage(), b.getClosingMessage());
        assertEquals(a.isStartingMessage(), b.isStartingMessage());
        // BusinessData is only checked for presence, since no field of it is compared.
        assertEquals("E-1", copy.getExceptionData().getClaveExcepcion());
        assertNotNull(copy.getBusinessData());
    }

    @Test
    public void kieLabelsAreVisibleAtRunTime() throws Exception {
        // Each lookup needs @Label to be kept at run time; otherwise getAnnotation returns null
        // and value() throws NullPointerException. The expected strings are the label values
        // exactly as declared.
        assertEquals("exeptionData",
                MensajeME.class.getDeclaredField("exceptionData").getAnnotation(Label.class).value());
        assertEquals("containterListProcInstID",
                ProcessData.class.getDeclaredField("containterListProcInstID").getAnnotation(Label.class).value());
        assertEquals("claveExcepcion",
                ExceptionData.class.getDeclaredField("claveExcepcion").getAnnotation(Label.class).value());
    }
}
