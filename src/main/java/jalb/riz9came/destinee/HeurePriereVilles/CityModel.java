/*
 * Holds one city's name and region in two forms, its coordinates and its ISO code. The fields are
 * public: the adapter reads them directly, and its filter searches through getCityName_ar. The
 * latitude and longitude accessors box and unbox Double, so setCityLat(null) or setCityLng(null)
 * throws a NullPointerException.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

public class CityModel {

	public String  city_name;
	public String  city_name_ar;
	public String  region_name;
	public String  region_name_ar;
	public double  lat;
	public double  lng;
	public String  iso2;

	
	public String getCityName()   
	{
		return city_name;
	}
	public void setCityName(String  city_name) 
	{
		this.city_name = city_name;
	}

	public String getCityIsoCode()   
	{
		return iso2;
	}
	/**
	 * Writes the same iso2 field that the adapter reads directly.
	 */
	public void setCityISoCode(String  iso2) 
	{
		this.iso2 = iso2;
	}
	public String getCityRegion() 
	{
		return region_name;
	}
	public void setCityRegion(String region_name) 
	{
		this.region_name = region_name;
	}
	public String getCityName_ar() 
	{
		return city_name_ar;
	}
	public void setCityName_ar(String city_name_ar) 
	{
		this.city_name_ar = city_name_ar;
	}
	public String getCityRegion_ar() 
	{
		return region_name_ar;
	}
	public void setCityRegion_ar(String region_name_ar) 
	{
		this.region_name_ar = region_name_ar;
	}
	public Double getCityLat()
	{
		return lat;
	}
	public void setCityLat(Double lat)
	{
		this.lat = lat;
	}
	public Double getCityLng()
	{
		return lng ;
	}
	public void setCityLng(Double lng)
	{
		this.lng = lng;
	}
}
