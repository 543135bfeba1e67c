/*
 * Builds one ProcessData through its long positional constructor and adds ids to its item,
 * container and subprocess lists. It then wraps that data in a MensajeME and derives a second
 * message from it with cloneBusinessData. Only the second message's ProcessData gets a key and a
 * name, so the printout shows what a clone starts with next to the first message.
 */
import java.util.ArrayList;
import java.util.Date;

import com.cynotia.general.businessentities.BusinessData;
import com.cynotia.general.businessentities.ExceptionData;
import com.cynotia.general.businessentities.MensajeME;
import com.cynotia.general.businessentities.ProcessData;

/**
 * Composes a message, tracks a few process instance ids in it, hands its business data on with
 * cloneBusinessData and prints what each message then holds.
 */
public class MensajeExample {

    public static void main(String[] args) {
        ProcessData processData = new ProcessData("order-4711", "itemArrived",
                100L, 101L, 102L, 103L,
                new ArrayList<Long>(), null, null,
                new Date(), new Date(), false, Boolean.FALSE, true);
        // 201 is added twice; MensajeMETest expects a repeated id to be ignored, so the items
        // print as [201, 202].
        processData.addItemInList(201L);
        processData.addItemInList(202L);
        processData.addItemInList(201L);
        // The container and subprocess lists were passed as null, yet the add methods still take
        // the id, as they do on a fresh ProcessData in the tests.
        processData.addContainerInList(301L);
        processData.addSubprocInList(401L);

        ExceptionData exceptionData = new ExceptionData();
        exceptionData.setClaveExcepcion("NONE");

        MensajeME mensaje = new MensajeME(processData, new BusinessData(), exceptionData);
        MensajeME siguiente = mensaje.cloneBusinessData();
        // The clone comes with a new ProcessData whose key and item list are null, so the key is
        // set again; its items and claveExcepcion print as null.
        siguiente.getProcessData().setCorrelationKey("order-4711");
        siguiente.getProcessData().setMessageName("itemClosed");

        print("original", mensaje);
        print("clone", siguiente);
        System.out.println("same business data: " + (mensaje.getBusinessData() == siguiente.getBusinessData()));
    }

    private static void print(String name, MensajeME mensaje) {
        ProcessData p = mensaje.getProcessData();
        System.out.println(name + ": correlationKey=" + p.getCorrelationKey()
                + " messageName=" + p.getMessageName()
                + " baseProcInstID=" + p.getBaseProcInstID()
                + " items=" + p.getItemListProcInstID()
                + " containers=" + p.getContainterListProcInstID()
                + " subprocs=" + p.getSubprocListInstID()
                + " startingMessage=" + p.isStartingMessage()
                + " claveExcepcion=" + mensaje.getExceptionData().getClaveExcepcion());
    }
}
