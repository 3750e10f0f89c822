/*
 * Keeps the high score and player name, plus sound and vibration settings, in MIDP record stores
 * whose names begin with the class name of owner.parent. The high-score store holds two records,
 * each a true marker followed by a value: the score as an int and the name as UTF. GetRecords
 * loads them into GameCanvas static fields, saveRecords writes the current rscore with nameStr,
 * and saveSettings and getSettings handle single int records in the two settings stores. The
 * static scoreid and nameid must match the ids the stores hand out.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class GameDataManager{

	GameCanvas owner;

	int kbx, kby, kbw, kbh;
	static int nameid = 2, scoreid=1;
	int curx, cury, curw, curh, curposx, curposy;
	String nameStr = "";
	String nameval;
	 int scoreval;
	boolean moving = false;
	static RecordStore recordset;
	byte[] namedata;
	byte[] scoredata;
	static String RSNAME; //Record store name
	char[][] chars;
	boolean movedown;
	static RecordStore settingsStore;
	static String SoundSettingsDb = "Settings";
	static String VibraSettingsDb = "Settings";

	GameDataManager(GameCanvas owner){
		 this.owner = owner;
		 // These static names are set only here, so no other method works before a GameDataManager
		 // is constructed.
		 RSNAME = owner.parent.getClass().getName() + "Data";
		 SoundSettingsDb = owner.parent.getClass().getName() + "SndSettings";
		 VibraSettingsDb = owner.parent.getClass().getName() + "VibraSettings";
	}
	public void GetRecords(){
	try{
	try{
		// Passing true creates an empty store on first run, which takes the else branch and clears
		// rname and rscore.
		recordset = RecordStore.openRecordStore(RSNAME,true);
 			if (recordset.getNumRecords() > 0){
	 			// scoreid and nameid start at 1 and 2, the ids a new store gives its first two
	 			// records, which saveRecords adds score first and name second.
	 			scoredata = recordset.getRecord(scoreid);
	 			DataInputStream isd = new DataInputStream(new ByteArrayInputStream(scoredata));
	 			isd.readBoolean();
	 			GameCanvas.rscore = isd.readInt();
	 			namedata = recordset.getRecord(nameid);
	 			DataInputStream is = new DataInputStream(new ByteArrayInputStream(namedata));
				is.readBoolean();
	 			GameCanvas.rname = is.readUTF();
	 		}else{
				GameCanvas.rname = null; 
				GameCanvas.rscore = 0;
			}
	 		recordset.closeRecordStore();
		} catch (RecordStoreException rse) {
			System.out.println("ERROR" + rse);}
   	} catch (IOException e) {
		System.out.println("ERROR1" + e);
    }
	}

        public void clearHighScore(){
             try {// open the high score record store
                    // Opening with false throws if the store is absent, and the empty catch
                    // ignores that; otherwise the store is deleted and GetRecords recreates it
                    // empty, resetting rname to null and rscore to 0.
                    recordset = RecordStore.openRecordStore(RSNAME, false);
                // delete the records store and each of the records contained therein
                    recordset.closeRecordStore();
                    RecordStore.deleteRecordStore(RSNAME);
                    GetRecords();
                  } catch (Exception anError) {
                    }

        }//end of public void clearHighScore()

	public void saveRecords(){
		nameval = nameStr;
	try
	{
		// With false, nothing is saved unless GetRecords has already created the store.
		recordset = RecordStore.openRecordStore(RSNAME, false);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(baos);
		ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
		DataOutputStream outStream1 = new DataOutputStream(baos1);
	try
			{
			outStream.writeBoolean(true);
			outStream.writeUTF(nameval);
			namedata = baos.toByteArray();

			outStream1.writeBoolean(true);
			outStream1.writeInt(GameCanvas.rscore);
			scoredata = baos1.toByteArray();
                    	// If records already exist, the store is deleted and rebuilt rather than
                    	// updated, so the score is again the first record and the name the second.
                    	if (recordset.getNumRecords() == 0){
				scoreid = recordset.addRecord(scoredata,0,scoredata.length);
				nameid = recordset.addRecord(namedata,0,namedata.length);
	    		}
                    	else{
				recordset.closeRecordStore();
                                RecordStore.deleteRecordStore(RSNAME);
                                recordset = RecordStore.openRecordStore(RSNAME, true);
                                scoreid = recordset.addRecord(scoredata,0,scoredata.length);
				nameid = recordset.addRecord(namedata,0,namedata.length);  
			    	}
			// Both records are read back into scoreval and nameval after writing.
			scoredata = recordset.getRecord(scoreid);
	 		DataInputStream isd = new DataInputStream(new ByteArrayInputStream(scoredata));
	 		isd.readBoolean();
	 		scoreval = isd.readInt();
	 		namedata = recordset.getRecord(nameid);
	 		DataInputStream is = new DataInputStream(new ByteArrayInputStream(namedata));
	 		is.readBoolean();
	 		nameval = is.readUTF();
		}
        catch (IOException e){
		System.out.println("ERROR1" + e);}
        finally { recordset.closeRecordStore(); }
	}
	catch (RecordStoreNotFoundException rse){
		System.out.println("ERROR" + rse);}
	catch (RecordStoreException rse){
		System.out.println("ERROR" + rse);}
	}

	/**
	 * A setting of 0 selects the sound store and any other value selects the vibration store; the
	 * value is written as an int after a true marker.
	 */
	public void saveSettings(int setting, int value){
		try
	{
		if (setting == 0) settingsStore = RecordStore.openRecordStore(SoundSettingsDb, false);
		else settingsStore = RecordStore.openRecordStore(VibraSettingsDb, false);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream outStream = new DataOutputStream(baos);
	try
	{
		outStream.writeBoolean(true);
		outStream.writeInt(value);
		scoredata = baos.toByteArray();
                    	// scoreid is static and shared with the high-score methods, so the id
                    	// returned here replaces the one they read.
                    	if (settingsStore.getNumRecords() == 0){
				scoreid = settingsStore.addRecord(scoredata,0,scoredata.length);
	    		}
                    	else{
				// recreate the store that was opened above
				String db = (setting == 0) ? SoundSettingsDb : VibraSettingsDb;
				settingsStore.closeRecordStore();
				RecordStore.deleteRecordStore(db);
				settingsStore = RecordStore.openRecordStore(db, true);
				scoreid = settingsStore.addRecord(scoredata,0,scoredata.length);
			    }
			scoredata = settingsStore.getRecord(scoreid);
	 		DataInputStream isd = new DataInputStream(new ByteArrayInputStream(scoredata));
	 		isd.readBoolean();
	 		scoreval = isd.readInt();
	}
	catch (IOException e) {
		System.out.println("ERROR1" + e);}
	finally { settingsStore.closeRecordStore(); }
	}
	catch (RecordStoreNotFoundException rse){
		System.out.println("ERROR" + rse);}
	catch (RecordStoreException rse){
		System.out.println("ERROR" + rse);}
	}

	/**
	 * Sound is on when no record exists yet or the stored int is nonzero; both settings stores are
	 * created here if missing, which lets saveSettings open them later with false.
	 */
	public void getSettings(){
	try
	{
		settingsStore = RecordStore.openRecordStore(SoundSettingsDb,true);
 		if (settingsStore.getNumRecords() > 0){
	 		scoredata = settingsStore.getRecord(scoreid);
	 		DataInputStream isd = new DataInputStream(new ByteArrayInputStream(scoredata));
	 		isd.readBoolean();
			if (isd.readInt() == 0) GameCanvas.sndEnable = false;
			else GameCanvas.sndEnable = true;
	 	}else{
			GameCanvas.sndEnable = true;
		}
		System.out.println("Got the setings");
	 	settingsStore.closeRecordStore();
		settingsStore = RecordStore.openRecordStore(VibraSettingsDb,true);
		if (settingsStore.getNumRecords() > 0){
 			scoredata = settingsStore.getRecord(scoreid);
 			DataInputStream isd = new DataInputStream(new ByteArrayInputStream(scoredata));
	 		isd.readBoolean();
			// the vibration setting is read but not applied
			isd.readInt();
		}
		System.out.println("Got the setings");
		settingsStore.closeRecordStore();
   }
   catch (RecordStoreException rse) {
   System.out.println("ERROR" + rse);}
   catch (IOException e) {
   System.out.println("ERROR1" + e);
	}
    }
}
