/*
 * Computes sunrise and sunset times, moon rise and set times, series values for the moon's and
 * sun's longitude, latitude and distance, the sun's azimuth and elevation, and the day of the
 * Hebrew month for a Gregorian date. Public methods turn calendar input into Julian days through
 * B4A DateTime tick arithmetic and pass them to private series functions, while the rise/set
 * methods write into one shared two-element string array. The moon rise/set path passes its
 * working values through instance fields, so Moon must run toJulianDay before computeMoonPosition
 * and reads both results from fields. The Hebrew path finds the year through Tishrei1 and then
 * walks through the months.
 */
package meldevo.libs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.text.ParseException;

@BA.Author("Meldevo")
@BA.ShortName("Astro")
@BA.Version(1.3f)
public class Astro {
	double moonRa;
	double moonDec;
	double moonSinLatitude;
	double distanceFactor;
	double sineSum;
	double parallax;
	double riseFound;
	double decAtHour;
	double altitudeStart;
	double altitudeEnd;
	double centuryCorrection;
	double twoPi;
	double degToRad;
	double siderealRate;
	double sunMeanAnomaly;
	double meanLongitude;
	double meanAnomaly;
	double dayFraction;
	double dayOfMonth;
	double lunarNode;
	double workValue;
	double julianDay;
	double daysSinceJ2000;
	double siderealTime;
	double longitudeFraction;
	double timezoneDays;
	double zenithAngle;
	double cosZenith;
	double cosLatitude;
	double startRa;
	double startDec;
	double interpA;
	double interpB;
	double hourIndex;
	double hourFraction;
	double sample0;
	double sample1;
	double sample2;
	double siderealStart;
	double siderealEnd;
	double hourAngleStart;
	double hourAngleEnd;
	double hourAngleMid;
	double midDec;
	double altitudeMid;
	double rootOffset;
	double eventTime;
	double eventHour;
	double eventMinute;
	double year;
	double month;
	double latitude;
	/**
	 * Zenith distances in degrees to pass to setZenith; only tsun, and so only Sun, reads the
	 * chosen value, while Moon computes its own zenith angle.
	 */
	public double OFFICIAL=90.83333333;
	public double CIVIL=96;
	public double NAUTICAL=102;
	public double ASTRONOMICAL=108;
	/**
	 * The initializer reads OFFICIAL, which is declared and assigned above this line and so
	 * already holds its value here.
	 */
	private double zenith=OFFICIAL;

	/**
	 * Shared result buffer: index 0 is the rise, index 1 the set; Sun, Moon and tsun write into it
	 * and return this same array object, so a later call overwrites what an earlier caller holds.
	 */
	private String[] RiseSet=new String[2];
	/**
	 * Rows 1 to 3 hold the moon at the start, middle and end of a 24-hour span; columns 1 to 3
	 * hold right ascension, declination and parallax from computeMoonPosition.
	 */
	double[][] moonTable=new double[4][4];
	/**
	 * Set to 1 when Moon finds a setting, like riseFound for a rising; Moon clears both before it
	 * returns.
	 */
	double setFound;
	double raAtHour;

	/**
	 * twoPi and degToRad must be set before any series method runs, because every one of them
	 * multiplies by them.
	 */
	public Astro() {
		riseFound=0;
		setFound=0;
		raAtHour=0;
		decAtHour=0;
		altitudeStart=0;
		altitudeEnd=0;
		centuryCorrection=0;
		parallax=0;
		eventHour=eventMinute=0;
		twoPi=2*Math.PI;
		degToRad=Math.PI/180;
		siderealRate=0.26251616834300473;	//sidereal advance per hour in radians
	}

	/**
	 * Returns the 1-based day of the Hebrew month for tick value aDate_. It estimates the Hebrew
	 * year from the days since 01/01/1900, moves the estimate until Tishrei1(year) <= aDate_ <
	 * Tishrei1(year+1), then subtracts month lengths from the day offset. Whole days come from
	 * truncating division by 86400000, so a tick up to a day after a Tishrei1 instant still counts
	 * as that day.
	 */
	private int GToH(long aDate_,int aDay, int aMonth, int aYear) throws ParseException{
		long aMolad;
		int HebYear; int HebMonth; int HebDay,aLength,MontSize=0;
		boolean aLeapYear, aShortYear, aLongYear, aNextMonth;
		HebYear=((int)((aDate_-DateTime.DateParse("01/01/1900"))/86400000L)+2067025)/(29*12)+1;   //משוערך כמעט מדוייק

		aMolad=Tishrei1(HebYear);

		// An exact hit on Tishrei1 keeps the estimate; otherwise one of the two loops steps the
		// year forward or backward one at a time.
		if (aMolad!=aDate_) {
			if (aMolad<aDate_) {
				//        Forward: find the HebYear
				while (Tishrei1(HebYear+1) <= aDate_) {
					HebYear++;
				}
			}
			else {
				//        Backward: find the HebYear
				HebYear--;
				// After the first step back, keep stepping back while the year still begins after
				// the date.
				while (Tishrei1(HebYear) > aDate_) {
					HebYear--;
				}
			}
		}

		HebDay=(int)((aDate_-Tishrei1(HebYear))/86400000L);   //     Days since Tishrei 1
		aLength=LengthOfYear(HebYear);               //     The length of the HebYear
		// Year length chooses the variable months: 353 or 383 days make month 3 short (29), 355 or
		// 385 make month 2 long (30); other lengths leave month 2 at 29 and month 3 at 30.
		aShortYear=aLength==383 | aLength==353;
		aLongYear=aLength==385 | aLength==355;
		aLeapYear=IsLeapH(HebYear);
		HebMonth=1;
		do {
			switch(HebMonth){
				case 1: case 5: case 8: case 10: case 12:{MontSize=30;break;}
				case 2:{if(aLongYear)MontSize=30;
					else MontSize=29;
					break;}
				case 3:{if(aShortYear)MontSize=29;
					else MontSize=30;
					break;}
				case 4: case 7: case 9: case 11: case 13:{MontSize=29;break;}
				case 6:{MontSize=30;break;}
				default:break;
			}
			//            If the current day is beyond the current month, go on to the next month
			if(HebDay >=MontSize){
				aNextMonth=true;
				// In a common year month 5 is followed directly by month 7.
				if(HebMonth!=5 | aLeapYear)
					HebMonth++;
				else HebMonth+=2;	//month 6 is skipped in a common year
				HebDay=HebDay -MontSize;
			}else
			{
				aNextMonth=false;
			}
		} while(aNextMonth);

		return HebDay+1;
	}

	/**
	 * Leap test on the year's position in the 19-year cycle, e.g. 5784 % 19 = 8, so 5784 counts as
	 * leap here.
	 */
	private boolean IsLeapH(int aYear){
		//0-based index 0,3,6,8,11,14,17
		int aDyM=aYear%19;
		return (aDyM==17 | ((aDyM==0 | aDyM==3 | aDyM==6 | aDyM==8 | aDyM==11 | aDyM==14)==true));
	}

	private int LengthOfYear(int aYear) throws ParseException
	{
		long aDay1, aDay2;

		aDay1=Tishrei1(aYear);   //     Tishrei1
		aDay2=Tishrei1(aYear + 1);
		return (int)((aDay2-aDay1)/86400000);
	}

	/**
	 * Counts months before year AYr: 235 per completed 19-year cycle, 12 per year into the current
	 * cycle, and one extra month for each of the thresholds 3, 6, 8, 11, 14 and 17 that y%19 has
	 * reached. Example: AYr 25 gives y 24, 235 + 12*5 = 295, and 24 % 19 = 5 adds 1 for 296.
	 */
	private int MonSinceFirstMolad(int AYr)
	{
		int  y, LM;
		y=AYr-1;
		LM=235 * (y/19) + 12 * (y % 19) ;

		if((y%19) < 3)
			LM+=0;
		else if((y%19) < 6)
			LM+=1;
		else if((y%19) < 8)
			LM+=2;
		else if((y%19) < 11)
			LM+=3;
		else if((y%19) < 14)
			LM+=4;
		else if((y%19) < 17)
			LM+=5;
		else LM+=6;
		return LM;
	}

	/**
	 * Returns the tick value for midnight of the first day of HebYear. Each month adds 29 days, 12
	 * hours and 793 parts to a start of 2 days, 5 hours and 204 parts. Parts carry into hours at
	 * 1080 per hour and hours into days at 24, and the weekday is holdDay % 7.
	 */
	private long Tishrei1(int HebYear) throws ParseException
	{
		int hour, chalakim, WeekDaym, moladMonth, holdDay;
		moladMonth=MonSinceFirstMolad(HebYear);    //     Number of months since the first molad

		// Stays well inside int range: year 5784 gives 71526 months and 56,720,118 parts.
		chalakim=moladMonth*793+204;    //            Parts
		hour=chalakim/1080;
		chalakim=chalakim % 1080;
		hour=hour + (moladMonth* 12) + 5;      //     Hours
		holdDay=(hour/24);
		hour=hour % 24;
		holdDay=holdDay + moladMonth*29 + 2;       //     Days
		WeekDaym=(holdDay % 7);
		// postponement rules
		if ((hour * 1080 + chalakim >= 9924  & !IsLeapH(HebYear) &  WeekDaym==3))
			holdDay=holdDay+2;
		else if (((hour * 1080 + chalakim >= 16789) & (IsLeapH(HebYear-1) ) & WeekDaym==2))
			holdDay=holdDay+1;
		else
		{
			// When neither threshold rule applies, a molad at hour 18 or later moves to the next
			// day, and a day then falling on weekday value 6, 1 or 4 moves one day more; both
			// shifts can happen together.
			if (hour>= 18)
			{
				WeekDaym=(WeekDaym + 1) %7;
				holdDay=holdDay+1;
			}
			if(WeekDaym== 6   |   WeekDaym==1   |   WeekDaym==4)
			{
				WeekDaym=(WeekDaym+1) % 7;
				holdDay=holdDay+1;
			}
		}
		// Shifts the count so the 01/01/1900 reference is day zero, then adds whole days in
		// milliseconds to that parsed date; "01/01/1900" reads the same under a day-first or
		// month-first DateTime format.
		holdDay=holdDay-2067025;
		return (holdDay*86400000L)+DateTime.DateParse("01/01/1900");
	}

	/**
	 * Returns five values for Julian day t: [0] the moon-sun elongation folded into 0..pi, [1] the
	 * full 0..2pi elongation divided by a fixed rate, [2] a value scaled from moondistance, [3]
	 * the angle combining moonlat with the raw longitude difference, [4] a polynomial in 180 minus
	 * [0] in degrees. Example: an elongation of pi gives mdeg 0 and [4] = -12.73.
	 */
	private double[] moondata(double t)
	{
		double mdata[] = new double[5];
		double mpfest;
		double mpfsun;
		double elongation;
		double msundist;
		double mdp;
		double mdeg;

		mpfsun=moonlong(t)-sunlong(t);
		// Reduces into [0, 2pi) even when the difference is negative, e.g. -0.5 becomes 2pi - 0.5.
		elongation=mpfsun-Math.floor(mpfsun/twoPi)*twoPi;
		mpfest=Math.acos(Math.cos(elongation));
		mdata[0]=mpfest;
		mdata[1]=elongation/0.21276871038558;
		msundist=moondistance(t);
		mdata[2]=0.272493*msundist*120/degToRad;
		mdp=Math.acos(Math.cos(moonlat(t))*Math.cos(mpfsun));
		mdata[3]=mdp;
		mdeg=180-mpfest/degToRad;
		mdata[4]=-12.73+0.026*Math.abs(mdeg)+4e-9*(mdeg*(mdeg*mdeg*mdeg));
		return mdata;
	}


	/**
	 * Sums a cosine series in degrees over Julian centuries from J2000 and returns it in radians;
	 * GetMoonDistance treats the result as an angle and divides a fixed length by its sine.
	 */
	private double moondistance(double t)
	{
		double tn, distance;

		tn = (t-2451545.0+0.00074074)/36525;
		distance = 0.950725 +
			0.05182* Math.cos((134.963+477198.868*tn)*degToRad)+
			0.00953* Math.cos((100.74+413335.35*tn)*degToRad)+
			0.007842* Math.cos((235.7+890534.22*tn)*degToRad)+
			0.002824* Math.cos((269.93+954397.74*tn)*degToRad)+
			0.000858* Math.cos((10.7+1367733.1*tn)*degToRad)+
			0.000531* Math.cos((238.2+854535.2*tn)*degToRad)+
			0.0004* Math.cos((103.2+377336.3*tn) *degToRad)+
			0.000319* Math.cos((137.4+441199.8*tn)*degToRad)+
			0.000271* Math.cos((118.0+445267.0*tn) *degToRad)+
			0.000263* Math.cos((312.0+513198.0*tn) *degToRad)+
			0.000197* Math.cos((232.0+489205.0*tn) *degToRad)+
			0.000173* Math.cos((45.0+1431597.0*tn) *degToRad)+
			0.000167* Math.cos((336.0+1303870.0*tn) *degToRad)+
			0.000111* Math.cos((178.0+35999.0*tn)  *degToRad)+
			0.000103* Math.cos((201.0+826671.0*tn) *degToRad);
		distance = distance+ 0.000084*Math.cos ((214.0+63864.0*tn) *degToRad) +
			0.000083*Math.cos ((53.0+926533.0*tn)  *degToRad) +
			0.000078*Math.cos ((146.0+1844932.0*tn)   *degToRad) +
			0.000078*Math.cos ((111.0+1781068.0*tn) *degToRad) +
			0.000064*Math.cos ((13.0+1331734.0*tn)    *degToRad) +
			0.000063*Math.cos ((278.0+449334.0*tn)  *degToRad) +
			0.000041*Math.cos ((295.0+481266.0*tn) *degToRad) +
			0.000034*Math.cos ((272.0+918399.0*tn) *degToRad) +
			0.000033*Math.cos ((349.0+541062.0*tn) *degToRad) +
			0.000031*Math.cos ((253.0+922466.0*tn) *degToRad);
		distance = distance+ 0.000030*Math.cos ((131.0+75870.0*tn) *degToRad) +
			0.000029*Math.cos ((87.0+990397.0*tn) *degToRad) +
			0.000026*Math.cos ((241.0+818536.0*tn) *degToRad) +
			0.000023*Math.cos ((266.0+553069.0*tn) *degToRad) +
			0.000019*Math.cos ((339.0+1267871.0*tn) *degToRad) +
			0.000013*Math.cos ((188.0+1403732.0*tn) *degToRad) +
			0.000013*Math.cos ((106.0+341337.0*tn) *degToRad) +
			0.000013*Math.cos ((4.0+401329.0*tn) *degToRad) +
			0.000012*Math.cos ((246.0+2258267.0*tn) *degToRad) +
			0.000011*Math.cos ((180.0+1908795.0*tn) *degToRad) +
			0.000011*Math.cos ((219.0+858602.0*tn) *degToRad) +
			0.000010*Math.cos ((114.0+1745069.0*tn) *degToRad);

		distance *= degToRad;
		return distance;
	}

	/**
	 * The series has no constant term, so the result is signed around zero and is not wrapped.
	 */
	private double moonlat(double t)
	{
		// moonlat=moon's latitude (radians)
		// t=julian date
		double tn, latitude;

		tn =(t-2451545.0+0.00074074)/36525;
		latitude = 5.128100*Math.cos((3.273+483202.019*tn)*degToRad)+
			0.280600*Math.cos((138.240+960400.890*tn)*degToRad)+
			0.277700*Math.cos((48.310000+6003.1500*tn)*degToRad)+
			0.173300*Math.cos((52.430000+407332.2000*tn)*degToRad)+
			0.055400*Math.cos((104.00000+896537.4000*tn)*degToRad)+
			0.046300*Math.cos((82.500000+69866.7000*tn)*degToRad);

		latitude = latitude + 0.032600*Math.cos((239.0+1373736.200*tn)*degToRad)+
			0.017200*Math.cos((273.2+1437599.800*tn)*degToRad)+
			0.009300*Math.cos((187.00000+884531.0000*tn)*degToRad)+
			0.008800*Math.cos((87.000000+471196.0000*tn)*degToRad)+
			0.008200*Math.cos((55.000000+371333.0000*tn)*degToRad)+
			0.004300*Math.cos((217.00000+547066.0000*tn)*degToRad)+
			0.004200*Math.cos((14.000000+1850935.000*tn)*degToRad);

		latitude = latitude + 0.003400*Math.cos((230.000000+443331.0000*tn)*degToRad)+
			0.002500*Math.cos((106.00000+860538.0000*tn)*degToRad)+
			0.002200*Math.cos((308.0+481268.0000*tn)*degToRad)+
			0.002200*Math.cos((241.0+1337737.0000*tn)*degToRad)+
			0.002100*Math.cos((80.000000+105866.0000*tn)*degToRad)+
			0.001900*Math.cos((141.00000+924402.0000*tn)*degToRad);

		latitude = latitude + 0.001800*Math.cos((153.00000+820668.0000*tn)*degToRad)+
			0.001800*Math.cos((181.00000+519201.0000*tn)*degToRad)+
			0.001800*Math.cos((10.000000+1449606.000*tn)*degToRad)+
			0.001500*Math.cos((46.000000+42002.0000*tn)*degToRad);

		latitude = latitude + 0.001500*Math.cos((121.0+928469.0000*tn)*degToRad)+
			0.001500*Math.cos((316.0+996400.0000*tn)*degToRad)+
			0.001400*Math.cos((129.00000+29996.0000*tn)*degToRad);

		latitude = latitude + 0.001300*Math.cos((6.000000+447203.0000*tn)*degToRad)+
			0.001300*Math.cos((65.000000+37935.0000*tn)*degToRad)+
			0.001100*Math.cos((48.000000+1914799.000*tn)*degToRad)+
			0.001000*Math.cos((288.00000+1297866.000*tn)*degToRad);

		latitude = latitude + 0.000900*Math.cos((340.00000+1787072.000*tn)*degToRad)+
			0.000800*Math.cos((235.00000+972407.0000*tn)*degToRad)+
			0.000700*Math.cos((205.00000+1309873.000*tn)*degToRad)+
			0.000600*Math.cos((134.00000+559072.0000*tn)*degToRad)+
			0.000600*Math.cos((322.00000+1361730.000*tn)*degToRad)+
			0.000500*Math.cos((190.00000+848532.0000*tn)*degToRad)+
			0.000500*Math.cos((149.00000+419339.0000*tn)*degToRad);

		latitude = latitude + 0.000500*Math.cos((222.00000+948395.0000*tn)*degToRad)+
			0.000400*Math.cos((149.00000+2328134.000*tn)*degToRad)+
			0.000400*Math.cos((352.00000+1024264.000*tn)*degToRad);

		latitude *= degToRad;

		return latitude;
	}

	/**
	 * Mean longitude with a small quadratic term plus periodic cosine terms, all in degrees until
	 * the conversion at the end.
	 */
	private double moonlong(double t)
	{
		double tn, longitude;

		tn =(t-2451545.0+0.00074074)/36525;
		longitude = 218.31660+(481267.881100*tn) - (0.0015*tn*tn)+
			6.288800*Math.cos((44.963000+477198.868*tn)*degToRad)+
			1.274000*Math.cos((10.740000+413335.35*tn)*degToRad)+
			0.658300*Math.cos((145.70000+890534.22*tn) *degToRad)+
			0.213600*Math.cos((179.93000+954397.74*tn) *degToRad)+
			0.185100*Math.cos((87.530000+35999.05*tn)  *degToRad);

		longitude = longitude + 0.114400*Math.cos((276.50000+966404.0*tn)*degToRad)+
			0.058800*Math.cos((124.20000+63863.5*tn)*degToRad)+
			0.057100*Math.cos((13.200000+377336.3*tn)*degToRad)+
			0.053300*Math.cos((280.70000+1367733.1*tn)*degToRad)+
			0.045800*Math.cos((148.20000+854535.2*tn)*degToRad)+
			0.040900*Math.cos((47.400000+441199.8*tn)*degToRad)+
			0.034700*Math.cos((27.900000+445267.1*tn)*degToRad);

		longitude = longitude + 0.030400*Math.cos((222.50000+513197.9*tn)*degToRad)+
			0.015400*Math.cos((41.000000+75870.0*tn)*degToRad)+
			0.012500*Math.cos((52.000000+1443603.0*tn)*degToRad)+
			0.011000*Math.cos((142.00000+489205.0*tn)*degToRad)+
			0.010700*Math.cos((246.00000+1303870.000*tn)*degToRad)+
			0.010000*Math.cos((315.00000+1431597.0*tn)*degToRad)+
			0.008500*Math.cos((111.00000+826671.0*tn)*degToRad)+
			0.007900*Math.cos((188.00000+449334.0*tn)*degToRad)+
			0.006800*Math.cos((323.00000+926533.0*tn)*degToRad)+
			0.005200*Math.cos((107.00000+31932.00000*tn)*degToRad);

		longitude = longitude + 0.005000*Math.cos((205.00000+481266.0*tn)*degToRad)+
			0.004000*Math.cos((283.00000+1331734.0*tn)*degToRad)+
			0.004000*Math.cos((56.000000+1844932.000*tn)*degToRad)+
			0.004000*Math.cos((29.000000+133.0000000*tn)*degToRad)+
			0.003800*Math.cos((21.000000+1781068.000*tn)*degToRad)+
			0.003700*Math.cos((259.00000+541062.0000*tn)*degToRad)+
			0.002800*Math.cos((145.00000+1934.000000*tn)*degToRad);

		longitude = longitude + 0.002700*Math.cos((182.00000+918399.0000*tn)*degToRad)+
			0.002600*Math.cos((17.000000+1379739.000*tn)*degToRad)+
			0.002400*Math.cos((122.00000+99863.00000*tn)*degToRad)+
			0.002300*Math.cos((163.00000+922466.0000*tn)*degToRad)+
			0.002200*Math.cos((151.00000+818536.0000*tn)*degToRad)+
			0.002100*Math.cos((357.00000+990397.0000*tn)*degToRad)+
			0.002100*Math.cos((85.000000+71998.00000*tn)*degToRad)+
			0.002100*Math.cos((16.000000+341337.0000*tn)*degToRad)+
			0.001800*Math.cos((274.00000+401329.0000*tn)*degToRad);

		longitude = longitude + 0.001600*Math.cos((152.00000+1856938.000*tn)*degToRad)+
			0.001200*Math.cos((249.00000+1267871.000*tn)*degToRad)+
			0.001100*Math.cos((186.00000+1920802.000*tn)*degToRad)+
			0.000900*Math.cos((129.00000+858602.0000*tn)*degToRad)+
			0.000800*Math.cos((98.000000+1403732.000*tn)*degToRad)+
			0.000700*Math.cos((114.00000+790672.0000*tn)*degToRad)+
			0.000700*Math.cos((50.000000+405201.0000*tn)*degToRad);

		longitude = longitude + 0.000700*Math.cos((186.00000+485333.0000*tn)*degToRad)+
			0.000700*Math.cos((127.00000+27864.00000*tn)*degToRad)+
			0.000600*Math.cos((38.000000+111869.00000*tn)*degToRad)+
			0.000600*Math.cos((156.00000+2258267.000*tn)*degToRad)+
			0.000500*Math.cos((90.000000+1908795.000*tn)*degToRad)+
			0.000500*Math.cos((24.000000+1745069.000*tn)*degToRad)+
			0.000500*Math.cos((242.00000+509131.0000*tn)*degToRad);

		longitude = longitude + 0.000400*Math.cos((223.00000+39871.00000*tn)*degToRad)+
			0.000400*Math.cos((187.00000+12006.00000*tn)*degToRad);

		longitude *= degToRad;
		// Wraps into [0, 2pi); the check below adds a full turn if the value is still negative.
		longitude = longitude - Math.floor(longitude/twoPi) * twoPi;
		if (longitude < 0.0)
			longitude +=twoPi;

		return longitude;
	}


	/**
	 * Returns [0] 10 raised to a sine series, [1] 31.9876667 divided by it, and [2] -26.74 +
	 * 5*log10(r*r), which equals -26.74 + 10*log10(r); time runs in Julian years from J2000, as in
	 * sunlong.
	 */
	private double[] sundata(double t)
	{
		double outputdata[] = new double[3];
		double geocentricdistance;
		double mag;

		double n;
		n=(t-2451545.0+0.00074074)/365.25;
		double radiusvector;
		radiusvector = (0.007256-0.0000002*n)*Math.sin((267.54000+359.99100*n)*degToRad);

		radiusvector += 0.000091*Math.sin((265.100000+719.98000*n)*degToRad);
		// sin(90 degrees) is 1, so this term is the constant 0.000030.
		radiusvector += 0.000030*Math.sin(90*degToRad);
		radiusvector += 0.000013*Math.sin((27.800000+4452.6700*n) *degToRad);
		radiusvector += 0.000007*Math.sin((254.0+450.40000*n) *degToRad);
		radiusvector += 0.000007*Math.sin((156.000000+329.60000*n) *degToRad);

		radiusvector = Math.pow(10,radiusvector);
		outputdata[0]= radiusvector;

		geocentricdistance=31.9876667/radiusvector;
		outputdata[1]=geocentricdistance;
		mag=radiusvector*radiusvector;
		mag=-26.74+5*Math.log10(mag);
		outputdata[2]=mag;

		return outputdata;
	}

	/**
	 * Mean longitude plus sine corrections in degrees, reduced modulo 360 and returned in radians
	 * in [0, 2pi).
	 */
	private double sunlong(double t)
	{
		double tn,result;

		tn=(t-2451545.0+0.00074074)/365.25;	//get Julian years
		result = 280.4603;
		result += 360.00769*tn;
		result += (1.9146-0.00005*tn)*Math.sin((357.538+359.99100*tn)*degToRad);
		result += 0.0200*Math.sin((355.05000+719.98100*tn)*degToRad);
		result += 0.0048*Math.sin((234.95000+19.341000*tn)*degToRad);
		result += 0.0020*Math.sin((247.10000+329.64000*tn)*degToRad);
		result += 0.0018*Math.sin((297.80000+4452.6700*tn)*degToRad);
		result += 0.0018*Math.sin((251.30000+0.2000000*tn)*degToRad);
		result += 0.0015*Math.sin((343.20000+450.37000*tn)*degToRad);
		result += 0.0013*Math.sin((81.400000+225.18000*tn)*degToRad);
		result += 0.0008*Math.sin((132.50000+659.29000*tn)*degToRad);
		result += 0.0007*Math.sin((153.30000+90.380000*tn)*degToRad);
		result += 0.0007*Math.sin((206.80000+30.350000*tn)*degToRad);
		result += 0.0006*Math.sin((29.800000+337.18000*tn)*degToRad);
		result += 0.0005*Math.sin((207.40000+1.5000000*tn)*degToRad);
		result += 0.0005*Math.sin((291.20000+22.810000*tn)*degToRad);
		result += 0.0004*Math.sin((234.90000+315.56000*tn)*degToRad);
		result += 0.0004*Math.sin((157.30000+299.30000*tn)*degToRad);
		result += 0.0004*Math.sin((21.100000+720.02000*tn)*degToRad);
		result += 0.0003*Math.sin((352.50000+1079.9700*tn)*degToRad);
		result += 0.0003*Math.sin((329.70000+44.430000*tn)*degToRad);

		result = (result - Math.floor(result/360)*360)*degToRad;
		if (result < 0.0)
			result = result + twoPi;

		return result;
	}

	/**
	 * Computes a sunrise (riseOrSet 0) or sunset (1) as local "hh:mm" for day of year aday against
	 * the zenith field, writes it into RiseSet[riseOrSet] and returns it; StandartTZ in hours is
	 * added to the UT result.
	 */
	private String tsun(int riseOrSet, int aday, double aLatt, double aLong, double StandartTZ)
	{
		double lngHour = aLong/15;
		// Starts from 06:00 local solar time for a rise and 18:00 for a set, in days, e.g. a set
		// at longitude 30 gives aday + (18 - 2)/24.
		double approxTime = aday+(riseOrSet*12+6-lngHour)/24;
		double sunAnomaly = 0.9856*approxTime-3.289;
		// Adding 720 before % 360 keeps the result positive, since Java's % keeps the sign of a
		// negative left operand.
		double trueLong = (720+(1.916*Math.sin(degToRad*sunAnomaly)+sunAnomaly+0.02*Math.sin(2*degToRad*sunAnomaly)+282.634))%360;
		double ra = (720+57.29577951308232*Math.atan(0.91764*Math.tan(degToRad*trueLong)))%360;
		// right ascension in the same quadrant as the true longitude, in hours
		double raHours = (720+(ra+(Math.floor(trueLong/90)*90-Math.floor(ra/90)*90)))%360/15;
		double sinDec = 0.39782*Math.sin(degToRad*trueLong);
		double cosDec = Math.cos(Math.asin(sinDec));
		// cosH above 1 means the sun never comes within the zenith distance that day, so no time
		// is produced.
		double cosH = (Math.cos(zenith*degToRad)-Math.sin(degToRad*aLatt)*sinDec)/(Math.cos(degToRad*aLatt)*cosDec);

		if (cosH>1)
			RiseSet[riseOrSet]="--:--";
		else {
			// A rise uses 360 minus the hour angle, a set the hour angle itself; adding 48 before
			// % 24 keeps the time positive after longitude is subtracted and the offset added.
			double localTime = ((riseOrSet==0?360-Math.acos(cosH)*57.29577951308232:57.29577951308232*Math.acos(cosH))/15
					+raHours-0.06571*approxTime-6.622-lngHour+StandartTZ+48)%24;
			int hour = (int)Math.floor(localTime);
			// Rounds to whole minutes; 59.6 becomes 60, which the next line carries into the hour.
			double minutes = Math.floor((localTime-Math.floor(localTime))*60+0.5);
			if (minutes==60) {hour++;minutes=0;}
			String hh = (hour<10? "0"+Integer.toString(hour): Integer.toString(hour));
			String mm = (minutes<10? "0"+Integer.toString((int)minutes): Integer.toString((int)minutes));
			RiseSet[riseOrSet]=hh+":"+mm;
			// When cosH is below -1, acos yields NaN, minutes fails both tests and casts to 0,
			// giving the one-character "0"; padding makes every other minute two characters, so
			// this length check marks exactly that case.
			if (mm.length()==1)
				RiseSet[riseOrSet]="--:--";
		}
		return RiseSet[riseOrSet];
	}

	/**
	 * Reads daysSinceJ2000 and writes moonRa, moonDec and parallax. Mean arguments start as
	 * fractions of a turn, are cut to [0,1) with floor, then scaled to radians. It overwrites
	 * dayFraction and dayOfMonth, so any date held in those fields is lost.
	 */
	void computeMoonPosition()
	{
		meanLongitude = 0.606434+0.03660110129*daysSinceJ2000;
		meanAnomaly = 0.374897+0.03629164709*daysSinceJ2000;
		dayFraction = 0.259091+0.0367481952*daysSinceJ2000;
		dayOfMonth = 0.827362+0.03386319198*daysSinceJ2000;
		lunarNode = 0.347343-0.00014709391*daysSinceJ2000;
		sunMeanAnomaly = 0.993126+0.0027377785*daysSinceJ2000;
		meanLongitude -= Math.floor(meanLongitude);
		meanAnomaly -= Math.floor(meanAnomaly);
		dayFraction -= Math.floor(dayFraction);
		dayOfMonth -= Math.floor(dayOfMonth);
		lunarNode -= Math.floor(lunarNode);
		sunMeanAnomaly -= Math.floor(sunMeanAnomaly);
		meanLongitude *= twoPi;
		meanAnomaly *= twoPi;
		dayFraction *= twoPi;
		dayOfMonth *= twoPi;
		lunarNode *= twoPi;
		sunMeanAnomaly *= twoPi;
		moonSinLatitude = 0.39558*Math.sin(dayFraction+lunarNode);
		moonSinLatitude += 0.08200*Math.sin(dayFraction);
		moonSinLatitude += 0.03257*Math.sin(meanAnomaly-dayFraction-lunarNode);
		moonSinLatitude += 0.01092*Math.sin(meanAnomaly+dayFraction+lunarNode);
		moonSinLatitude += 0.00666*Math.sin(meanAnomaly-dayFraction);
		moonSinLatitude -= 0.00644*Math.sin(meanAnomaly+dayFraction-2.0*dayOfMonth+lunarNode);
		moonSinLatitude -= 0.00331*Math.sin(dayFraction-2.0*dayOfMonth+lunarNode);
		moonSinLatitude -= 0.00304*Math.sin(dayFraction-2.0*dayOfMonth);
		moonSinLatitude -= 0.00240*Math.sin(meanAnomaly-dayFraction-2.0*dayOfMonth-lunarNode);
		moonSinLatitude += 0.00226*Math.sin(meanAnomaly+dayFraction);
		moonSinLatitude -= 0.00108*Math.sin(meanAnomaly+dayFraction-2.0*dayOfMonth);
		moonSinLatitude -= 0.00079*Math.sin(dayFraction-lunarNode);
		moonSinLatitude += 0.00078*Math.sin(dayFraction+2.0*dayOfMonth+lunarNode);
		distanceFactor = 1.0-0.10828*Math.cos(meanAnomaly);
		distanceFactor -= 0.01880*Math.cos(meanAnomaly-2.0*dayOfMonth);
		distanceFactor -= 0.01479*Math.cos(2.0*dayOfMonth);
		distanceFactor += 0.00181*Math.cos(2.0*meanAnomaly-2.0*dayOfMonth);
		distanceFactor -= 0.00147*Math.cos(2.0*meanAnomaly);
		distanceFactor -= 0.00105*Math.cos(2.0*dayOfMonth-sunMeanAnomaly);
		distanceFactor -= 0.00075*Math.cos(meanAnomaly-2.0*dayOfMonth+sunMeanAnomaly);
		sineSum = 0.10478*Math.sin(meanAnomaly);
		sineSum -= 0.04105*Math.sin(2.0*dayFraction+2.0*lunarNode);
		sineSum -= 0.02130*Math.sin(meanAnomaly-2.0*dayOfMonth);
		sineSum -= 0.01779*Math.sin(2.0*dayFraction+lunarNode);
		sineSum += 0.01774*Math.sin(lunarNode);
		sineSum += 0.00987*Math.sin(2.0*dayOfMonth);
		sineSum -= 0.00338*Math.sin(meanAnomaly-2.0*dayFraction-2.0*lunarNode);
		sineSum -= 0.00309*Math.sin(sunMeanAnomaly);
		sineSum -= 0.00190*Math.sin(2.0*dayFraction);
		sineSum -= 0.00144*Math.sin(meanAnomaly+lunarNode);
		sineSum -= 0.00144*Math.sin(meanAnomaly-2.0*dayFraction-lunarNode);
		sineSum -= 0.00113*Math.sin(meanAnomaly+2.0*dayFraction+2.0*lunarNode);
		sineSum -= 0.00094*Math.sin(meanAnomaly-2.0*dayOfMonth+sunMeanAnomaly);
		sineSum -= 0.00092*Math.sin(2.0*meanAnomaly-2.0*dayOfMonth);
		// workValue is a sine, and atan(w / sqrt(1 - w*w)) equals asin(w) for |w| < 1, so moonRa
		// is the mean longitude plus an arcsine and moonDec is an arcsine too.
		workValue = sineSum/Math.pow(distanceFactor-moonSinLatitude*moonSinLatitude,0.5);
		moonRa = meanLongitude+Math.atan(workValue/Math.pow(1.0-workValue*workValue,0.5));
		workValue = moonSinLatitude/Math.pow(distanceFactor,0.5);
		moonDec=Math.atan(workValue/Math.pow(1.000-workValue*workValue,0.5));
		parallax=60.40974*Math.pow(distanceFactor,0.5);
	}

	/**
	 * Turns the year, month and dayOfMonth fields into julianDay, applying the century correction
	 * only from 1582 on (Delta 1). Example: 1/1/2000 gives -3500 + 30 + 1 - 15 + 1721027 + 2 +
	 * 734000 = 2451545. interpA, workValue, midDec and centuryCorrection serve as scratch.
	 */
	void toJulianDay(){
		double Delta;

		Delta = 1.0;
		if(year < 1582.0)Delta=0.0;
		midDec = dayOfMonth;
		// midDec equals dayOfMonth here, so dayFraction is always -0.5 and the final branch is not
		// entered; for 1/1/2000 Moon starts from daysSinceJ2000 = -0.5.
		dayFraction = dayOfMonth - midDec - 0.5;
		julianDay = -Math.floor(7.0*(Math.floor((month+9.0)/12.0)+year)/4.0);
		if(Delta != 0){
			if(month != 9.0){
				interpA = Math.abs(month-9.0);
				workValue = (month-9.0)/interpA;
				// Months 1 and 2 subtract one year (month 1: interpA 8, workValue -1, floor(8/7) =
				// 1); months 3 to 8 and 10 to 12 give floor(<7/7) = 0.
				centuryCorrection =Math.floor(year+workValue*Math.floor(interpA/7.0));
			}
			else centuryCorrection = year;
			centuryCorrection = Math.floor(centuryCorrection/100.0);
			centuryCorrection = -Math.floor((centuryCorrection+1)*3.0/4.0);
		}
		julianDay = julianDay + Math.floor(275.0 * month / 9.0)+midDec+centuryCorrection*Delta;
		julianDay = julianDay + 1721027.0 + 2.0 * Delta + 367.0 * year;
		if(dayFraction >= 0.0){
			dayFraction=dayFraction+1.0;
			julianDay -= 1;
		}
	}


	/**
	 * Each getter comes in two forms: this one builds the Julian day through Julianday, the form
	 * ending in 2 takes a Julian day directly.
	 */
	public double[] GetMoonData(int sDay, int sMonth, int sYear, int sHour, int sMin, double sLTZ) throws ParseException {
		double t=Julianday(sDay, sMonth, sYear, sHour, sMin, sLTZ);
		return moondata(t);
	}

	public double[] GetMoonData2(double t) {
		return moondata(t);
	}

	public double GetMoonDistance(int sDay, int sMonth, int sYear, int sHour, int sMin, double sLTZ) throws ParseException {
		double t=Julianday(sDay, sMonth, sYear, sHour, sMin, sLTZ);
		double dist=moondistance(t);
		// Dividing by the sine of the angle from moondistance gives a length in the unit of
		// 6378.14.
		return 6378.14/Math.sin(dist);
	}

	public double GetMoonDistance2(double t) {
		double dist=moondistance(t);
		return 6378.14/Math.sin(dist);
	}

	public double GetMoonLat(int sDay, int sMonth, int sYear, int sHour, int sMin, double sLTZ) throws ParseException {
		double t=Julianday(sDay, sMonth, sYear, sHour, sMin, sLTZ);
		return moonlat(t);
	}

	public double GetMoonLat2(double t) {
		return moonlat(t);
	}

	public double GetMoonLong(int sDay, int sMonth, int sYear, int sHour, int sMin, double sLTZ) throws ParseException {
		double t=Julianday(sDay, sMonth, sYear, sHour, sMin, sLTZ);
		return moonlong(t);
	}

	public double GetMoonLong2(double t) {
		return moonlong(t);
	}

	public double[] GetSunData(int sDay, int sMonth, int sYear, int sHour, int sMin, double sLTZ) throws ParseException {
		double t=Julianday(sDay, sMonth, sYear, sHour, sMin, sLTZ);
		return sundata(t);
	}

	public double[] GetSunData2(double t) {
		return sundata(t);
	}


	public double GetSunLong(int sDay, int sMonth, int sYear, int sHour, int sMin, double sLTZ) throws ParseException {
		double t=Julianday(sDay, sMonth, sYear, sHour, sMin, sLTZ);
		return sunlong(t);
	}

	public double GetSunLong2(double t) {
		return sunlong(t);
	}

	/**
	 * Rejects dates like Sun and Moon but returns -1, then builds a tick value and hands it to
	 * GToH. It sets the global DateTime format to dd/MM/yyyy, which stays in force for later
	 * DateParse calls.
	 */
	public int HebMoonPhase(int day, int month, int year) throws ParseException {
		if (year<100 | day<1 | day>31 | month<1 | month>12 | (day<15 & year==1582 & month==10 & day>4)) return -1;
		DateTime.setDateFormat("dd/MM/yyyy");
		// Starts at 01:00 on 01/01/2000 before adding years, months and days; GToH's truncating
		// day division still counts it as that day.
		long d=DateTime.DateParse("01/01/2000")+3600000L;
		d=DateTime.Add(d,year-2000,month-1,day-1);
		return GToH(d, day, month, year);
	}

	/**
	 * Adds the date fields to the 01/01/1900 tick, shifts by the hour minus the offset nTZ, then
	 * divides milliseconds into days and adds 2440587.5. Example: hour 14 with nTZ 2 adds 12
	 * hours, 43,200,000 ms.
	 */
	public double Julianday(int day, int smonth, int year, int hour, int min, double nTZ) throws ParseException {
		long d1900 = DateTime.DateParse("01/01/1900");
		d1900=DateTime.Add(d1900,year-1900,smonth-1,day-1);
		long d=(long)(d1900+((hour-nTZ)*3600000+min*60000L));
		return d/86400000.0+2440587.5;
	}

	/**
	 * Same conversion from a tick value; 3600000 * nTZ is truncated to whole milliseconds before
	 * subtracting.
	 */
	public double Julianday2(long d1900, double nTZ) {
		long d=d1900-(long)(3600000*nTZ);
		return d/86400000.0+2440587.5;
	}

	/**
	 * Finds the moon's rise and set for the local day starting at midnight of the date, with
	 * latitude and longitude in degrees (east positive) and timezone in hours. It samples the moon
	 * three times 12 hours apart, interpolates its position hour by hour, and looks for a sign
	 * change of altitude against the corrected horizon within each hour.
	 */
	public String[] Moon(int day, int month, int year, double latitude, double longitude, double timezone) {
		RiseSet[0]="--:--";RiseSet[1]="--:--";

		if (year<100 | day<1 | day>31 | month<1 | month>12) {
			RiseSet[0]="Date error";RiseSet[1]="Date error";
			return RiseSet;
		}

		// Rejects October 5 to 14 of 1582, the days that day>4 and day<15 select.
		if (day<15 &  year==1582 &  month==10 & day>4) {
			RiseSet[0]="Date error";RiseSet[1]="Date error";
			return RiseSet;
		}

		//ajust the arguments / convert to fractions of a day etc
		this.latitude=latitude;
		longitudeFraction=longitude/360;		//now a fraction + == East - == West
		timezoneDays=-timezone/24;				//hours to fraction of day
		dayOfMonth=day;
		this.month=month;
		this.year=year;

		// Must run after dayOfMonth, month and year are set and before computeMoonPosition, which
		// overwrites dayOfMonth and dayFraction.
		toJulianDay();

		//compute the days since 1/1/2000 (Julian day 2451545.0)
		daysSinceJ2000=julianDay-2451545.0 + dayFraction;

		//compute t in Julian centuries
		siderealTime = daysSinceJ2000/36525;
		workValue = 24110.5;		//basic sidereal time in seconds
		workValue += 8640184.813 * siderealTime;	//sidereal correcting term
		workValue += 86636.6 * timezoneDays + 86400.0 * longitudeFraction;	//sidereal correcting terms
		workValue /= 86400.0;						//convert to fraction of day
		// Keeps only the fraction of a day, so siderealTime lands in [0, 2pi).
		workValue -= Math.floor(workValue);
		siderealTime = workValue*360*degToRad;		//radians
		// Moves the start to the local midnight, so the samples below fall at 0, 12 and 24 hours
		// local time.
		daysSinceJ2000 += timezoneDays;

		// daysSinceJ2000 ends 1.5 days past the start, but nothing reads it afterwards.
		for (int k=1;k<4;k++) {
			//right ascension, declination and parallax of the moon at half-day steps
			computeMoonPosition();
			moonTable[k][1] = moonRa;
			moonTable[k][2] = moonDec;
			moonTable[k][3] = parallax;
			daysSinceJ2000 += 0.5;
		}

		//check for spanning 2pi
		if (moonTable[2][1] <= moonTable[1][1]) moonTable[2][1]=moonTable[2][1]+twoPi;
		// Unwrapping keeps right ascension rising across the samples, e.g. 6.2 then 0.1 radians
		// becomes 6.2 then 0.1 + 2pi, so interpolation does not swing backward.
		if (moonTable[3][1] <= moonTable[2][1]) moonTable[3][1]=moonTable[3][1]+twoPi;

		//Calculate the rising and setting data for each hour

		zenithAngle = degToRad*(90.567 - 41.685 / moonTable[2][3] );  // Moon corrected zenith
		// workValue holds sin(latitude) from here on, and zenithAngle above uses the middle
		// sample's parallax.
		workValue = Math.sin(this.latitude * degToRad); //sine of the latitude
		cosLatitude = Math.cos(this.latitude * degToRad);
		cosZenith = Math.cos(zenithAngle);

		startRa=moonTable[1][1];	//moon ra at start of each day

		startDec=moonTable[1][2];	// moon dec at start of each day

		// Each pass covers hour h to h+1: it interpolates the position at the hour's end,
		// evaluates altitude there, and reuses that end as the next hour's start.
		for(int h=0;h<24;h++){
			hourIndex = h;

			//work out end hour for the offset search
			hourFraction=(hourIndex+1)/24;

			// interpolate these
			sample0=moonTable[1][1];
			sample1=moonTable[2][1];
			sample2=moonTable[3][1];
			interpA = sample1-sample0;
			interpB = sample2-sample1-interpA;
			// With a = s1 - s0 and b = s2 - s1 - a, f = 0.5 yields s1 and f = 1 yields s2, so
			// hourFraction (h+1)/24 gives the value at the end of hour h.
			raAtHour = sample0+hourFraction*(interpA*2+interpB*(2*hourFraction-1));

			sample0=moonTable[1][2];
			sample1=moonTable[2][2];
			sample2=moonTable[3][2];
			interpA = sample1-sample0;
			interpB = sample2-sample1-interpA;
			decAtHour = sample0+hourFraction*(interpA*2+interpB*(2*hourFraction-1));

			// get the siderealTime correction
			siderealStart = siderealTime + hourIndex*siderealRate;
			siderealEnd = siderealStart + siderealRate;		//end time = start + 1 hour sidereal

			//correct if moon passes 24/0 hours during the hour
			if(raAtHour < startRa) raAtHour +=twoPi;

			//work out the hour angles
			hourAngleStart = siderealStart - startRa;
			// Hour angle is local sidereal time minus right ascension, both in radians.
			hourAngleEnd = siderealEnd - raAtHour;
			hourAngleMid = (hourAngleEnd+hourAngleStart)/2;
			midDec = (decAtHour+startDec)/2;

			//Get the altitude at the start and end of the hour
			if(hourIndex == 0){
				// Altitude here is sin(lat)sin(dec) + cos(lat)cos(dec)cos(H) minus
				// cos(zenithAngle), positive above the corrected horizon; only the first hour
				// computes a start value.
				altitudeStart = workValue*Math.sin(startDec)+cosLatitude*Math.cos(startDec)*Math.cos(hourAngleStart)-cosZenith;
			}

			altitudeEnd = workValue*Math.sin(decAtHour)+cosLatitude*Math.cos(decAtHour)*Math.cos(hourAngleEnd)-cosZenith;

			//If the moon is in a different state to the start and end of the hour calculate

			if((altitudeStart/Math.abs(altitudeStart))!=(altitudeEnd/Math.abs(altitudeEnd))){
				// The signs differ, so the moon crossed the horizon in this hour; a third altitude
				// at the midpoint allows a quadratic fit.
				altitudeMid = workValue*Math.sin(midDec)+cosLatitude*Math.cos(midDec)*Math.cos(hourAngleMid)-cosZenith;

				// The three points are used to form a quadratic equation
				interpA = 2*altitudeEnd-4*altitudeMid+2*altitudeStart;
				// These coefficients fit y = a x^2 + b x + altitudeStart through x = 0, 0.5 and 1;
				// dayOfMonth is reused to hold the discriminant.
				interpB = 4*altitudeMid - 3*altitudeStart - altitudeEnd;
				dayOfMonth = interpB*interpB-4*interpA*altitudeStart;

				//if the discriminant >= 0 there are solutions
				if(dayOfMonth >= 0){
					dayOfMonth = Math.pow(dayOfMonth,0.5);
					if(altitudeStart < 0 & altitudeEnd > 0) riseFound=1;
					if(altitudeStart > 0 & altitudeEnd < 0) setFound = 1;
					// Takes the + root unless it falls outside the hour. Example: altitudes -0.2,
					// 0.1, 0.3 give a -0.2, b 0.7 and root 0.314, about 19 minutes into the hour.
					rootOffset = (-interpB+dayOfMonth)/(2*interpA);
					if(rootOffset > 1 | rootOffset < 0 )rootOffset = (-interpB-dayOfMonth)/(2*interpA);
					eventTime = hourIndex + rootOffset + 0.0;
					eventHour = Math.floor(eventTime);
					eventMinute = Math.floor((eventTime-eventHour)*60+0.5);
					if(eventMinute == 60){
						eventHour+=1;
						eventMinute = 0;
					}
					// A later crossing of the same kind in the day overwrites an earlier one.
					if(altitudeStart < 0 & altitudeEnd > 0){
						String sHr="", sMin="";
						sHr = (eventHour<10?"0"+Integer.toString((int)eventHour):Integer.toString((int)eventHour));
						sMin= (eventMinute<10?"0"+Integer.toString((int)eventMinute):Integer.toString((int)eventMinute));
						RiseSet[0]=sHr+":"+sMin;
					}
					if(altitudeStart > 0 & altitudeEnd < 0){
						String sHr="",sMin="";
						sHr = (eventHour<10?"0"+Integer.toString((int)eventHour):Integer.toString((int)eventHour));
						sMin= (eventMinute<10?"0"+Integer.toString((int)eventMinute):Integer.toString((int)eventMinute));
						RiseSet[1]=sHr+":"+sMin;
					}
				}
			}
			// This hour's interpolated end becomes the next hour's start.
			startRa = raAtHour;
			startDec = decAtHour;
			altitudeStart = altitudeEnd;
		}

		// With no crossing the moon stayed on one side of the horizon all day, and both entries
		// keep the --:-- set at the start of the call.
		if(riseFound==0 & setFound==0){
			if(altitudeEnd < 0) RiseSet[0]="--:--";
			if(altitudeEnd > 0) RiseSet[1]="--:--";
		}
		else{
			if(riseFound==0)RiseSet[0]="--:--";
			if(setFound==0)RiseSet[1]="--:--";
		}

		// These flags are fields, so they are cleared for the next call.
		riseFound=0;
		setFound=0;

		return RiseSet;
	}

	/**
	 * Rejects the same dates as Moon, then fills both entries through tsun; latitude and longitude
	 * in degrees, timezone in hours.
	 */
	public String[] Sun(int day, int month, int year, double latitude, double longitude, double timezone) {
		int temp1,temp2;
		if (year<100 | day<1 | day>31 | month<1 | month>12) {
			RiseSet[0]="Date error";RiseSet[1]="Date error";
			return RiseSet;
		}

		if (day<15 &  year==1582 &  month==10 & day>4) {
			RiseSet[0]="Date error";RiseSet[1]="Date error";
			return RiseSet;
		}

		// Day of year in integer arithmetic; the year term is 1 when year is divisible by 4 and 2
		// otherwise. Example: 1 March of a non-leap year gives 825/9 = 91, minus 1*2 = 89, so
		// temp2 = 89 + 1 - 30 = 60.
		temp1=month*275/9 - (int) Math.floor((month+9)/12) *(int)( (1+Math.floor((year-4*Math.floor(year/4) +2)/3)));
		temp2=temp1+day-30;
		RiseSet[0]=tsun(0,temp2,latitude,longitude,timezone);
		RiseSet[1]=tsun(1,temp2,latitude,longitude,timezone);
		return RiseSet;
	}

	/**
	 * Returns the sun's azimuth in [0, 360) and its elevation, both in degrees, for a tick value
	 * and a location in degrees.
	 */
	public double[] SunPosition(double latitude, double longitude, long date1900) {
		long d1=(long)(DateTime.GetTimeZoneOffsetAt(date1900)*3600000);
		// Subtracting the local offset at that instant makes DateTime.GetHour, which reports local
		// time, yield the UT hour of day.
		long d1900 = date1900-d1;
		double hour = DateTime.GetHour(d1900) + DateTime.GetMinute(d1900)/60.0 + DateTime.GetSecond(d1900)/3600.0;
		// Days since J2000 (Julian day 2451545.0) of the instant date1900 itself, which is already UT.
		double d = Julianday2(date1900,0)-2451545.0;
		// omega, g and L are angles in radians that advance linearly with the day count; L adds a
		// periodic correction in g.
		double omega = 2.1429-0.0010394594*d;
		double g = 6.24006+0.0172019699*d;
		double L = 4.895063+0.017202791698*d
				+0.03341607*Math.sin(0.00034894*Math.sin(2*g)+g-0.0001134-0.0000203*Math.sin(omega));
		double ecl = 0.4090928-6.214e-9*d+0.0000396*Math.cos(omega);
		double sinL = Math.sin(L);

		double RA = Math.atan2(Math.cos(ecl)*sinL,Math.cos(L));					//returns a value between -pi and +pi
		RA = (RA<0?RA+twoPi:RA);

		double DC = Math.asin(Math.sin(ecl)*sinL);

		// 15 degrees per sidereal hour plus longitude gives local sidereal time in degrees; in
		// radians, minus RA, that is the hour angle.
		double HAS = (15.0 * (6.6974243242 +0.0657098283 * d + hour) + longitude)*degToRad - RA;

		double latRad = latitude*degToRad;
		double cosLat = Math.cos(latRad);
		double sinLat = Math.sin(latRad);
		double cosHAS = Math.cos(HAS);
		double Z = Math.acos(cosLat * cosHAS * Math.cos(DC) + Math.sin(DC) * sinLat);		//zenith solar angle

		double A = Math.atan2(-Math.sin(HAS),Math.tan(DC)*cosLat-sinLat*cosHAS);
		A = (A<0?A+twoPi:A);				//azimuth

		// Elevation is 90 minus the zenith angle after a small term proportional to sin(Z) is
		// added to Z, converted to degrees.
		return new double[]{A/degToRad,90-(Z+6371.01/1.4959789E08*Math.sin(Z))/degToRad};
	}


	public double getZenith(){
		return zenith;
	}

	/**
	 * Affects only Sun, through tsun; takes OFFICIAL, CIVIL, NAUTICAL, ASTRONOMICAL or any zenith
	 * distance in degrees.
	 */
	public void setZenith(double zenith){
		this.zenith=zenith;
	}
}
