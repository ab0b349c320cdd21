/*
 * Converts a model code and a request type into the fully qualified name of a class, stored as
 * owner, plus a length value that callers read back through getOwner and getLunghezza. The
 * constructor first normalises two code forms, then accepts only codes found in the codici list.
 * Next it branches on the type "C", "D", "MULTI" or "CERCA", and for "D" and "MULTI" also on the
 * last two characters of the code. A rejected code or an unrecognised type leaves the defaults in
 * place, an empty owner and length 0, so callers can tell that no class was chosen.
 */
package zallavo.IDTE.generale;

public class GestoreClasse {
	 /**
	  * Empty string and 0 are the results left in place when the constructor selects nothing.
	  */
	 private  String fieldOwner = "";
	 private  int  fieldLunghezza = 0;

    /**
     * Whitelist of accepted codes; each entry has five characters, and its last two select the
     * branch for types "D" and "MULTI".
     */
    private  String[]   codici = { "73099", "UNI99", "U5099", "U6099", "U6199", 
                                  "77099", "IVA99", "SCE99", "IVP99",
                                  "IVP00", "IVA00", "77000", "73000", 
                                  "UNI00", "U5000", "U6000", "U6100", 
                                  "SCE00", "UNR00",
                                  "IVP01", "IVA01", "77001", "UNI01", 
                                  "73001", "U6001", "U6101", "U5001", 
                                  "SCE01", "ELI01",
                                  "IVA02", "77002", "73002", "77S02", 
                                  "ELI02", "ELP02", "UNI02", "U5002", 
                                  "U6002", "U6102", "SCE02", "FOR02",
                                  "IVC03", "DEF03", "73003", "UNI03", 
                                  "77S03", "IVA03", "77003", "U5003", 
                                  "U6003", "U6103", "SCE03", "DEP03",
                                  "IVC04", "DEF04", "73004", "UNI04", 
                                  "77S04", "IVA04", "77004", "U5004", 
                                  "U6004", "U6104", "SCE04", "FOR04", 
                                  "CAP04", "CCN04", "CTR04", "CAF04",
                                  "IVC05", "INP05", "IVD05", 
                                  "73005", "UNI05", "77S05", 
                                  "IVA05", "77005", "U5005", "U6005", "U6105", 
                                  "SCE05", "CNM05",
                                  "DIV06", 
                                  "IVC06", "IVF06", 
                                  
                                  "UNI06", "73006", 
                                  "IVA06", "77006", 
                                  "77S06", "SCE06", 
                                  "CNM06", "U5006", 
                                  "U6006", "U6106", "CAF06",
                                  "IVC07", "IVA07", 
                                  "IVT07", "IVF07", 
                                  "UNI07", "73007", 
                                  "77007", "77S07", 
                                  "SCE07", "CNM07", 
                                  "U5007", "U6007", 
                                  "U6107",
                                  "IVC08", "IVA08", 
                                  "IVT08", "IVF08", 
                                  "UNI08", "73008", 
                                  "77008", "77S08", 
                                  "SCE08", "CNM08", 
                                  "U5008", "U6008", 
                                  "U6108", "RRF08", 
                                  "COI08",
                                  "IVA09", "IVT09", 
                                  "IVF09", "UNI09", 
                                  "73009", "77009", 
                                  "77S09", "SCE09", 
                                  "CNM09", "U5009", 
                                  "U6009", "U6109", 
                                  "RRF09", "COI09", 
                                  "CSO09", "RBS09", 
                                  "IRA09", "IRI09", 
                                  "EAS09", "IRE09",
                                  "IVA10", "IVT10", 
                                  "IVF10", "UNI10", 
                                  "73010", "77010", 
                                  "77S10", "SCE10", 
                                  "CNM10", "U5010", 
                                  "U6010", "U6110", 
                                  "RRF10", "COI10", 
                                  "CSO10", "RBS10", 
                                  "IRA10", "IRI10", 
                                  "EAS10", "IVC10", 
                                  "CSO10", "FORDF", 
                                  "ZFU10", "T1210",                                  
                                  "T1310", "IVL10", 
                                  "CRT10", "IVG10",
                                  "IVA11", "IVT11", 
                                  "IVF11", "UNI11", 
                                  "73011", "77011", 
                                  "77S11", "SCE11", 
                                  "CNM11", "U5011", 
                                  "U6011", "U6111",
                                  "RRF11", "COI11", 
                                  "CSO11", "RBS11", 
                                  "IRA11", "IRI11", 
                                  "EAS11", "IVC11", 
                                  "CSO11", "ZFU11", 
                                  "T1211", "T1311", 
                                  "IVL11", "RET11", 
                                  "OCS00", "OCS11", 
                                  "RSO00", "RSO11",
                                  "IVA12", "IVT12",
                                  "IVF12", "UNI12", 
                                  "73012", "77012", 
                                  "77S12", "SCE12", 
                                  "CNM12", "U5012", 
                                  "U6012", "U6112",
                                  "RRF12", "COI12", 
                                  "CSO12", "RBS12", 
                                  "IRA12", "IRI12", 
                                  "EAS12", "IVC12", 
                                  "CSO12", "ZFU12", 
                                  "T1212", "T1312", 
                                  "IVL12", "RET12", 
                                  "OCS00", "OCS12", 
                                  "RSO00", "RSO12"};
                                  
                                  
	 /**
	  * cod must be non-null and at least three characters long, or substring throws; tipo must be
	  * non-null, otherwise equals fails on it.
	  */
	 public GestoreClasse(String cod, String tipo){
    	// Gestione di SCS e FORDF
    	if(cod.substring(0,3).equals("SCS")){
    		// For example, "SCS12" becomes "SCE12"; this runs before the whitelist check, so the
    		// rewritten code is the one that gets validated.
    		cod = "SCE" + cod.substring(3);
    	}else if(cod.equals("FORDF")){
    		cod = "FOR04";
    	} 
    	
    	// Codes not in the list skip every branch and keep the empty owner and length 0.
    	if(codIsAllowed(cod)){

    		if (tipo.equals("C")){   
    		    // IVF codes get length 0 and all others get 1900. The owner is "M" plus the code,
    		    // e.g. "IVA12" gives zallavo.IDTE.main.MIVA12.
    		    if (cod.startsWith("IVF")){
            	 setLunghezza(0);    	  	 
    		    }else{
            	 setLunghezza(1900);    	  	 
    		    }
            setOwner("zallavo.IDTE.main.M" + cod); 
            }else if (tipo.equals("D")){
              // 100 is the default for type "D"; only the branches for years 99, 00 and 01 keep
              // it, and later years change it to 106.
              setLunghezza(100);
              // For a five-character code this takes the last two characters, e.g. "IVA05" gives
              // "05".
              String anno = cod.substring(3);
                   if (anno.equals("99")){
                     setOwner("zallavo.IDTE.generale.Visual");
                   }else if (anno.equals("00")){
                     setOwner("zallavo.IDTE.generale2000.Visual");
                   }else if (anno.equals("01")){
                     setOwner("zallavo.IDTE.generale2001.Visual");
                   }else if (anno.equals("02")){
                     setOwner("zallavo.IDTE.generale2002.Visual");
                     setLunghezza(106);
                   }else if (anno.equals("03")){
                     setOwner("zallavo.IDTE.generale2003.Visual");
                     setLunghezza(106);
                   }else if (anno.equals("04")){
                     setOwner("zallavo.IDTE.generale2004.Visual");
                     setLunghezza(106);
                   }else if (anno.equals("05")){
                     setOwner("zallavo.IDTE.generale2005.Visual");
                     setLunghezza(106);
                   }else if (anno.equals("06")){
		                	// From year 06 through 10, the IVF code of that year goes to
		                	// zallavo.IDTE.engine.Visual, and every other code goes to that year's
		                	// generale package.
		                	if(cod.equals("IVF06")){
		                		setOwner("zallavo.IDTE.engine.Visual"); 
                     setLunghezza(106);
		                	} else {
		                		setOwner("zallavo.IDTE.generale2006.Visual");
                       setLunghezza(106);
		                	}
                   }else if (anno.equals("07")){
		                	if(cod.equals("IVF07")){
		                		setOwner("zallavo.IDTE.engine.Visual"); 
                     setLunghezza(106);
		                	} else {                     
		                		setOwner("zallavo.IDTE.generale2007.Visual");
                       setLunghezza(106);
		                	}
                   }else if (anno.equals("08")){
		                	if(cod.equals("IVF08")){
		                		setOwner("zallavo.IDTE.engine.Visual"); 
                     setLunghezza(106);
		                	} else {                     
		                		setOwner("zallavo.IDTE.generale2008.Visual");
                       setLunghezza(106);
		                	}
                   }else if (anno.equals("09")){
		                	if(cod.equals("IVF09")){
                   		setOwner("zallavo.IDTE.engine.Visual");
                     setLunghezza(106);
		                	} else {                     
		                		setOwner("zallavo.IDTE.generale2009.Visual");
                       setLunghezza(106);
		                	}
                   }else if (anno.equals("10")){
		                	if(cod.equals("IVF10")){
                   		setOwner("zallavo.IDTE.engine.Visual");
                     setLunghezza(106);
		                	} else {                     
		                		setOwner("zallavo.IDTE.generale2010.Visual");
                       setLunghezza(106);
		                	}
                   }else if (anno.equals("11")){
		                	// From "11" on, owners are under it.zallavo.entrate.sco instead of
		                	// zallavo.IDTE.
		                	if(cod.equals("IVF11")){
                   		setOwner("it.zallavo.entrate.sco.engine.Visual");
                     setLunghezza(106);
		                	} else {                     
		                		setOwner("it.zallavo.entrate.sco.generale2011.Visual");
                       setLunghezza(106);
		                	}
	           	}else if (anno.equals("12")){
			          	// For year 12 the choice goes by exact code: IVF12 to engine.Visual, 73012
			          	// and SCE12 to VisualXml, IRA12 to VisualSch, and all others to VisualOld,
			          	// each with length 106.
			          	if(cod.equals("IVF12")){
                		setOwner("it.zallavo.entrate.sco.engine.Visual");
                    setLunghezza(106);
			          	} else if (cod.equals("73012")){
			          		setOwner("it.zallavo.entrate.sco.generale2012.VisualXml");
                    setLunghezza(106);
			          	} else if (cod.equals("SCE12") || cod.equals("SCS12")){
			          		setOwner("it.zallavo.entrate.sco.generale2012.VisualXml");
                    setLunghezza(106);
                  } else if (cod.equals("IRA12")){
                    setOwner("it.zallavo.entrate.sco.generale2012.VisualSch");
                    setLunghezza(106);
			          	} else {                     
			          		setOwner("it.zallavo.entrate.sco.generale2012.VisualOld");
                    setLunghezza(106);
			          	}
			          }
              
            }else if (tipo.equals("MULTI")){
            	// Length is not set here, so it stays 0. For example, "IVA12" gives
            	// it.zallavo.entrate.sco.utility.ControllaMultiFile2012, "IVA05" gives
            	// zallavo.IDTE.utility.ControllaMultiFile2005, and "IVA99" gives the name with no
            	// year suffix.
            	String anno = cod.substring(3);
            	if (anno.equals("99")){
            		setOwner("zallavo.IDTE.utility.ControllaMultiFile");
            	}else if (anno.equals("11") || anno.equals("12")){
            		setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile20" + anno);
            	} else {
            		setOwner("zallavo.IDTE.utility.ControllaMultiFile20" + anno);
            	}                  
            }else if (tipo.equals("CERCA")){
             // The same class is chosen for every accepted code, and the length stays 0.
             setOwner("zallavo.IDTE.utility.StampaDic");
            }
    	}
    }

    // Funzione creata in base all'array di codici per verificare che la versione da utilizzare sia tra quelle ammesse
    private boolean codIsAllowed(String cod){
    	// Linear scan with case-sensitive exact matching; it returns true at the first match.
    	for(int i=0; i<codici.length; i++){
    		if(cod.equals(codici[i])) return true;
    	}

    	return false;
    }
    public   int getLunghezza() {
        return fieldLunghezza;
    }

    public   String getOwner() {
        // The field can only become null through setOwner(null); in that case it is replaced by an
        // empty string so callers never get null back.
        if ( fieldOwner == null ) {
            try {
                fieldOwner = new String();
            } catch ( java.lang.Throwable exception ) {
                System.err.println( "Exception creating owner property." );
            }
        }
        return fieldOwner;
    }

    public   void setLunghezza( int value ) {
      fieldLunghezza=value;
    }

    public   void setOwner( String value ) {
      fieldOwner=value;
    }


    
}
