package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2012.MainException;
import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Vector;

/**
 * Delegates parameters, percentage, main and summary to it.zallavo.entrate.sco.main.MIVF12,
 * and takes its description, version and date from there.
 */
public class MIVF12{
	
	/**
	 * Permette di conoscere la descrizione del modello
	 * @return String     
	 */
	  public static String descrizione(){
	    // Description, version and date are formatted to fixed widths of 35, 8 and 10.
	    return Util.formStr(35,it.zallavo.entrate.sco.main.MIVF12.descrizione ,'R') + Util.formStr(8,it.zallavo.entrate.sco.main.MIVF12.versione ,'R') + Util.formStr(10,it.zallavo.entrate.sco.main.MIVF12.data ,'R') ;
	  }
   public String getData(){
     return it.zallavo.entrate.sco.main.MIVF12.data ;
   }
  public static Vector<Boolean> getParametri(){
         return   it.zallavo.entrate.sco.main.MIVF12.getParametri() ;
         }
   public static Integer getPercentuale(){
         return   it.zallavo.entrate.sco.main.MIVF12.getPercentuale() ;
         }
   public String getVersione(){
    return it.zallavo.entrate.sco.main.MIVF12.versione ;
    }
 public static void main(String[] args)throws MainException   {
      it.zallavo.entrate.sco.main.MIVF12.main(args) ;
      }
   /**
   	* Restituisce versione e data del modello senza separatori
   	* @return String     
   	*/
   public static String restituisciVerData(){
     return Util.versionWithoutPoint(it.zallavo.entrate.sco.main.MIVF12.versione) + Util.dateWithoutSlash(it.zallavo.entrate.sco.main.MIVF12.data);
   }

   /**
  	* Permette di restituire un riepilogo di tutti i dati utili sul di modello elaborato
  	* @return String     
  	*/
  public static String restituisciRiepilogo(){
    return it.zallavo.entrate.sco.main.MIVF12.restituisciRiepilogo();
  }
}
