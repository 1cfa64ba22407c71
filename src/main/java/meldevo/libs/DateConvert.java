/*
 * Converts dates between the Gregorian and Hebrew calendars as a B4A library, returning either
 * numeric "d/m/y" strings or Hebrew-lettered text. Both directions meet at Tishrei1, which turns a
 * Hebrew year into the timestamp of its first day from the molad month count and postponement
 * rules; LengthOfYear is the gap between two consecutive Tishrei1 values. Gregorian input becomes
 * a DateTime timestamp that GToH places after the last Tishrei 1 on or before it and then walks
 * month lengths. Every parse of "01/01/1900" relies on the DateTime format being dd/MM/yyyy, which
 * only GregToHeb sets, so GregToHeb2 and HebToGreg depend on that earlier call.
 */
package meldevo.libs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.text.ParseException;

@BA.Author("Meldevo")
@BA.ShortName("DateConvert")
@BA.Version(1.21f)
public class DateConvert {
	
	/**
	 * Returns "-1" for out-of-range fields and for 5–14 October 1582, which the Gregorian calendar
	 * skips. Otherwise deltaG shifts Julian-era dates, and the hour added before GToH keeps its
	 * whole-day divisions from falling back a day when a timestamp sits slightly before midnight.
	 */
	public String GregToHeb(int D, int M,int Y,boolean FormatText) throws ParseException{
									//format dd/MM/yyyy
		// check if format valid		
		int DeltaG;
		long Milis;
		if(Y<2 || D<1 || D>31 || M<1 || M>12)
			return "-1";
		else
		{	
			if(D<15 && D>4 && Y==1582 && M==10)
				return "-1";
			else
			{
				DateTime.setDateFormat("dd/MM/yyyy");
				DeltaG=deltaG(D,M,Y);
				// Example: 5/3/2024 adds 24 years, 2 months and 4 days to 01/01/2000.
				Milis=DateTime.Add(DateTime.DateParse("01/01/2000"),Y-2000,M-1,D-1+DeltaG);
				return GToH(Milis+3600000,FormatText);
			}						
		}		
}
				
	public String GregToHeb2(long Greg,boolean FormatText) throws ParseException {
		return GToH(Greg+3600000,FormatText);
	}
	
	/**
	 * Returns "-1" for invalid input; otherwise starts at Tishrei 1 of Y, adds the length of each
	 * month before M, then D-1 days less the Julian correction, giving an unpadded "d/m/yyyy".
	 */
	public String HebToGreg(int D, int M,int Y) throws ParseException {
		int FCount,DeltaH,ALen;
		long nTishrei1,Milis;
		boolean IsLeap,Deficient,Complete;
		int TestDay;
		if(Y<3762 || D<1 || D>30 || M>13 || M<1)
			return "-1";		
		else{
			DeltaH=deltaH(D,M,Y);		
			TestDay=1;

			IsLeap=IsLeapH(Y);
			ALen=LengthOfYear(Y);

			// A 353- or 383-day year shortens month 3 to 29 days; a 355- or 385-day year lengthens
			// month 2 to 30.
			Deficient=(ALen==383|ALen==353);
			Complete=(ALen==385|ALen==355);
			nTishrei1=Tishrei1(Y);
			for(FCount=1;FCount<M;FCount++){
				switch(FCount){
				case 1:case 12:case 10:case 8:case 5:
					TestDay=30;
					break;
				case 11:case 9:case 7:case 4: case 13:
					TestDay=29;
					break;
				case 6:
					// Month 6 exists only in leap years; adding 0 skips it in common years.
					TestDay=IsLeap?30:0;
					break;
				case 3:
					TestDay=Deficient?29:30;
					break;
				case 2:
					TestDay=Complete?30:29;
					break;					    						
				}
				nTishrei1=DateTime.Add(nTishrei1,0,0,TestDay);
			}
			Milis=DateTime.Add(nTishrei1,0,0,D-1-DeltaH);			
			return DateTime.GetDayOfMonth(Milis)+"/"+DateTime.GetMonth(Milis)+"/"+DateTime.GetYear(Milis);
		}
	}		
		
	/**
	 * Leap years are years 3, 6, 8, 11, 14, 17 and 19 (remainder 0) of the 19-year cycle; e.g.
	 * 5784 % 19 = 8, so leap.
	 */
	public boolean IsLeapH(int H){			
		int MP;				
		MP = H % 19;
		if (MP == 17 | MP == 14 | MP == 11 | MP == 8 | MP == 6 | MP == 3 | MP == 0)			
			return true;
		else
			return false;				
	}
		
	public boolean IsLeapG(int G) {
		boolean IsLeap;
		IsLeap = false;
		if (G % 4 == 0) {
			if (G % 100 == 0)
				if (G % 400 == 0)
					IsLeap = true;
				else
					IsLeap = false;
			else
				IsLeap = true;
		} else
			IsLeap = false;
		return IsLeap;
	}
	
	private String TenName(int T) {
		String[] TN = { "", "י", "כ", "ל", "מ", "נ", "ס", "ע", "פ", "צ" };
		return TN[T];
	}
	private String HunName(int H) {
		String[] HN = { "", "ק", "ר", "ש", "ת", "תק", "תר", "תש", "תת", "תתק" };
		return HN[H];
	}
	/**
	 * Valid only for thousands 3 to 6, mapped to indexes 0 to 3; other values throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private String ThName(int T) {
		String[] TN = { "ג'", "ד'", "ה'", "" };
		return TN[T - 3];
	}
	private String DayName(int D) {
		String[] DN = { "", "א", "ב", "ג", "ד", "ה", "ו", "ז", "ח", "ט", "י",
				"יא", "יב", "יג", "יד", "טו", "טז", "יז", "יח", "יט", "כ",
				"כא", "כב", "כג", "כד", "כה", "כו", "כז", "כח", "כט", "ל" };
		return DN[D];
	}


	private String GetMonthName(int M, int Y) {
		String[] MonName = { "", "תשרי", "חשון", "כסלו", "טבת", "שבט", "אדר",
				"אדר", "ניסן", "אייר", "סיון", "תמוז", "אב", "אלול" };
		if (IsLeapH(Y)) {
			MonName[6] = "אדר א";
			MonName[7] = "אדר ב";
		}
		return MonName[M];
	}

	/**
	 * Example: 5784 splits into 5, 7, 8, 4 and joins ThName(5), HunName(7), TenName(8) and
	 * DayName(4).
	 */
	private String YearName(int year) {
		int t, h, te, o;
		String res;
		t = year / 1000;
		h = (year - 1000 * t) / 100;
		te = (year - 1000 * t - 100 * h) / 10;
		o = year - 1000 * t - 100 * h - te * 10;
		// Below 30 the tens and ones go through DayName together, so 15 and 16 take its two-letter
		// spellings.
		if (te < 3)
			res = ThName(t) + HunName(h) + DayName(te * 10 + o);
		else
			res = ThName(t) + HunName(h) + TenName(te) + DayName(o);
		return res;
	}
	
	private String GToH(long Milis, boolean FormatText) throws ParseException {
		long nTishrei1;
		int HYear, iMonth, Day, YearLen, MonthLen;
		boolean IsLeap, Deficient, Complete;
		// start with initial guess:
		HYear = ((int) ((Milis - DateTime.DateParse("01/01/1900")) / 86400000) + 2067025) / (29 * 12) + 1;
		nTishrei1 = Tishrei1(HYear);
		if (nTishrei1 != Milis) { // if not equal, move to the last year starting on or before Milis
			if (nTishrei1 < Milis) {
				while (Tishrei1(HYear + 1) <= Milis)
					HYear += 1;
			} else {
				HYear -= 1;
				while (Tishrei1(HYear) > Milis)
					HYear -= 1;
			}
		}
		// Day is the zero-based offset from Tishrei 1 of HYear.
		Day = (int) ((Milis - Tishrei1(HYear)) / 86400000);

		YearLen = LengthOfYear(HYear);
		Deficient = (YearLen == 383) | (YearLen == 353);
		Complete = (YearLen == 385) | (YearLen == 355);
		MonthLen=0;
		IsLeap = IsLeapH(HYear);
		// Subtracts whole month lengths until Day fits; e.g. Day 35 in month 1 (30 days) leaves
		// Day 5 in month 2.
		for (iMonth = 1;;) {
			switch (iMonth) {
			case 1:
			case 12:
			case 10:
			case 8:
			case 5:
				MonthLen = 30;
				break;
			case 11:
			case 9:
			case 7:
			case 4:
			case 13:
				MonthLen = 29;
				break;
			case 6:
				MonthLen = IsLeap ? 30 : 0;
				break;
			case 3:
				MonthLen = Deficient ? 29 : 30;
				break;
			case 2:
				MonthLen = Complete ? 30 : 29;
				break;
			}
			if (Day >= MonthLen) {
				Day -= MonthLen;
				// a common year has no Adar I (month 6)
				if (!IsLeap & iMonth == 5)
					iMonth += 2;
				else
					iMonth += 1;
			} else
				break;
		}
		if (FormatText)
			return DayName(Day + 1) + " " + GetMonthName(iMonth, HYear)
				+ " " + YearName(HYear);
		else
			return ((Day+1) + "/" + iMonth + "/" + HYear);
	}

	private int deltaG(int D,int M,int Y){
		// days to add for dates in the Julian calendar (before 15/10/1582)
		int Delta;
		Delta=0;
		// True only for dates on or before 14/10/1582; the correction then grows with each century
		// before it.
		if (!(Y>1582|(Y==1582&M>10)|(Y==1582&M>9&D>14)))
		{
			if(Y>1499)
				Delta=10;
			else if(Y>1399)
				Delta=9;
			else if(Y>1299)
				Delta=8;
			else if(Y>1099)
				Delta=7;
			else if(Y>999)
				Delta=6;
			else if(Y>899)
				Delta=5;
			else if(Y>699)
				Delta=4;
			else if(Y>599)
				Delta=3;
			else if(Y>499)
				Delta=2;
			else if(Y>299)
				Delta=1;
			else if(Y>99&Y<=199)
				Delta=-1;
		}
		
					
		return Delta;
	}
	private int deltaH(int D,int M,int Y){
		// days to subtract for Hebrew dates that fall in the Julian calendar
		int Delta;
		Delta=0;
		// True only for dates before day 19 of month 1 in 5343, the Hebrew counterpart of the
		// cut-off in deltaG.
		if (!((Y>5343)|(Y==5343&(M>1|D>18))))
		{
			if(Y>5260)
				Delta=10;
			else if(Y>5160)
				Delta=9;
			else if(Y>5060)
				Delta=8;
			else if(Y>4860)
				Delta=7;
			else if(Y>4760)
				Delta=6;
			else if(Y>4660)
				Delta=5;
			else if(Y>4460)
				Delta=4;
			else if(Y>4360)
				Delta=3;
			else if(Y>4260)
				Delta=2;
			else if(Y>4060)
				Delta=1;
			else if(Y>3860&Y<=3960)
				Delta=-1;
		}
					
		return Delta;
	}
	
	/**
	 * Returns 0 for month 6 in a common year and for any M outside 1 to 13.
	 */
	public int HebMonthLength(int M,int Y) throws ParseException
    {
        
        int LenHebMonth;
        switch (M)
        {
            case 1: case 12: case 10: case 8: case 5:
        	LenHebMonth = 30;
        	break;
            case 2:
                int ALen =LengthOfYear(Y);
                LenHebMonth = (ALen == 385 | ALen == 355) ? 30 : 29;
        	break;
            case 3:
                ALen = LengthOfYear(Y);
                LenHebMonth = (ALen == 383 | ALen == 353) ? 29 : 30;
        	break;
            case 4: case 7: case 9: case 11: case 13:
                LenHebMonth = 29;
        	break;
            case 6:
                LenHebMonth = IsLeapH(Y) ? 30 : 0;
                break;
            default:
                LenHebMonth = 0;
        	
        }

        return LenHebMonth;
    }
	
	private int LengthOfYear(int H) throws ParseException {
		long Year1, Year2;
		Year1 = Tishrei1(H);
		Year2 = Tishrei1(H + 1);
		// Yields 353–355 for common years and 383–385 for leap years.
		return (int) ((Year2 - Year1) / 86400000);
	}
	
	private long Tishrei1(int H1) throws ParseException {
		int Weekday,moladMonth,moladValue,moladParts,moladDay,moladTime;
		// molad of Tishrei in days, hours and parts (1080 parts per hour)
		moladMonth=MonSinceFirstMolad(H1);
		// Each month adds 29 days, 12 hours and 793 parts; the parts part is kept separate from
		// whole hours.
		moladValue = 204 +  moladMonth*793;
		moladParts = moladValue % 1080;
		moladTime = moladValue / 1080 + moladMonth*12+5;
		moladDay = moladTime/24;
		moladTime = moladTime % 24;
		moladDay+=moladMonth*29+2;// add 29 for every month before, +2 for starting now
		Weekday= moladDay%7;
		// 9924 parts equals 9 hours 204 parts; 16789 equals 15 hours 589 parts, both on the
		// moladTime clock.
		if(moladTime*1080+moladParts>=9924 & !IsLeapH(H1) & Weekday==3){// postpone 2 days: common year, weekday 3, molad late enough
			moladDay+=2;			
		}
		else if(moladTime*1080+moladParts>=16789 & IsLeapH(H1-1) & Weekday==2){// postpone one day: previous year leap, weekday 2, molad late enough
			moladDay+=1;
		}
		else {
			
			// A molad at hour 18 or later moves to the next day, and the weekday moves with it.
			if(moladTime>=18){ // if after noon moladDay is the next day
				Weekday+=1;
				Weekday=(Weekday%7);
				moladDay+=1;
			}
			if(Weekday==6|Weekday==4|Weekday==1){
				Weekday+=1;
				Weekday=(Weekday%7);
				moladDay+=1;
			}
		}													
		moladDay = moladDay - 2067025;
		// Because the constant is long, the product is computed in long, so large day counts do
		// not overflow int.
		return DateTime.DateParse("01/01/1900")+(moladDay*86400000L);			
			
	}
	private int MonSinceFirstMolad(int H1){		
		int p1,p2,ResMonth = 0;		
		p1 = (H1-1)/19;
		p2= (H1-1)%19;		
		// A 19-year cycle has 235 months; p2 counts the completed years of the current cycle, each
		// with 12 months. Example: 5784 gives p1=304 and p2=7, so 71440+84, plus 2 for the leap
		// months already passed.
		ResMonth=p1*235+p2*12;
		// add the leap months already passed in the current 19-year cycle
		if(p2>=17)
			ResMonth+=6;
		else if (p2>=14)
			ResMonth+=5;
		else if (p2>=11)
			ResMonth+=4;
		else if (p2>=8)
			ResMonth+=3;
		else if (p2>=6)
			ResMonth+=2;
		else if (p2>=3)
			ResMonth+=1;
		
		return ResMonth;			
	}	
}
