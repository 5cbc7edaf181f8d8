/*
 * Encrypts and decrypts text and files with symmetric ciphers, computes hex digests, and applies a
 * reversible character-shift encoding to strings. Every setting (algorithm names, modes, suffixes,
 * failure texts and numbers kept as text) is a static string filled by _process_globals, which
 * must run before any other method. Text goes through _encrypttext or _decrypttext, which wrap
 * _cryptotransform and convert to or from hex or Base64. Files go through _encryptfile or
 * _decryptfile: _readfilebytes loads the file, _encryptpayload or _decryptpayload transforms it,
 * the result is written beside the source, the source is deleted and _runshellfilecommand is
 * called. Most failures are recorded with setLastException and reported as a returned text, null
 * or false, not rethrown.
 */
package com.selneto.mystuff;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.security.SecureRandom;
import java.util.Arrays;

public class conv{
private static conv mostCurrent = new conv();
/**
 * All static settings below are assigned only in _process_globals; the numeric ones, such as
 * _sizeoffsettext, _keyindexstep and _markerlimit, are kept as text and parsed with
 * Double.parseDouble at every use, so they must parse as numbers.
 */
public static String _alternatepaddingmode = "";
public static String _defaultpaddingmode = "";
public static String _filetransformation = "";
public static String _ivmodedefault = "";
public static String _ivmodedisabled = "";
public static String _ivmodealternate = "";
public static String _encodefailuretext = "";
public static String _decodefailuretext = "";
public static String _emptydecodedtext = "";
public static String _nullresulttext = "";
public static String _emptyinputtext = "";
public static String _hexdecodefailuretext = "";
public static String _base64decodefailuretext = "";
public static String _charsetname = "";
public static String _digestalgorithmb = "";
public static String _digestalgorithma = "";
public static String _digestalgorithmc = "";
public static String _offsetcharbase = "";
public static String _charshiftbase = "";
public static String _shiftthreshold = "";
public static String _shiftadjust = "";
/**
 * Exclusive upper bound for the trailer's first byte when the _digestalgorithmb key is used;
 * _encryptpayload draws below it and _decryptpayload tests the same bound.
 */
public static String _markerlimit = "";
/**
 * Multiplier that turns the random IV position into the value stored at trailer index 1, as
 * position times step plus 3.
 */
public static String _keyindexstep = "";
/**
 * Index of the digest byte that is XORed with digest byte 3 to form the password check in IV byte
 * 14.
 */
public static String _digestoffsettext = "";
public static String _cipheralgorithm = "";
public static String _altalgorithm = "";
public static String _shortblockalgorithm = "";
/**
 * Appended to the password before hashing in both payload methods, so encryption and decryption
 * must see the same value.
 */
public static String _hashsuffix = "";
/**
 * Length of the trailer that _encryptpayload appends after the ciphertext; _decryptpayload
 * subtracts it to find where the ciphertext ends and the trailer begins.
 */
public static String _sizeoffsettext = "";
public static String _keysuffix = "";
public static String _payloadsuffix = "";
public static String _extrakeysuffix = "";
public static String _outputsuffix = "";
public static String _deletefailuretext = "";
public Common __c = null;
public main _main = null;
public english _english = null;
public snlc _snlc = null;
public ggl _ggl = null;
public list_of_config _list_of_config = null;
public todo _todo = null;

/**
 * Always throws; the module is used only through its static methods.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Wraps the whole array in an in-memory input stream, decodes a bitmap from it, then closes the
 * stream; a null array fails at .length.
 */
public static CanvasWrapper.BitmapWrapper  _bytestobitmap(BA ba, byte[] _thebytearray) throws Exception{
File.InputStreamWrapper _ins = null;
CanvasWrapper.BitmapWrapper _img = null;
_ins = new File.InputStreamWrapper();
_ins.InitializeFromBytesArray(_thebytearray,(int) (0),_thebytearray.length);
_img = new CanvasWrapper.BitmapWrapper();
_img.Initialize2(_ins.getObject());
_ins.Close();
return _img;
}
/**
 * Derives both the key and the IV from one digest of key plus _keysuffix, so the same key text
 * always gives the same IV; returns null, with the exception recorded, if the cipher cannot be set
 * up or the transform fails.
 */
public static byte[]  _cryptotransform(BA ba, byte[] _dataarray,String _key,String _algorithmname,String _ivmode,boolean _decrypt) throws Exception{
String _algorithm = "";
byte[] _hashedbytes = null;
byte[] _keybytes = null;
byte[] _iv = null;
int _i = 0;
boolean _useiv = false;
CipherWrapper.MessageDigestWrapper _msg = null;
CipherWrapper _cip = null;
CipherWrapper.KeyGeneratorWrapper _kdc = null;
String _str = "";
String _paddingmode = "";
byte[] _res = null;
_hashedbytes = new byte[(int) (0)];
_iv = new byte[(int) (16)];
_msg = new CipherWrapper.MessageDigestWrapper();
_paddingmode = _defaultpaddingmode;
_cip = new CipherWrapper();
// Trimming and upper-casing make " x" and "X" pick the same branch; any name other than
// _altalgorithm or _shortblockalgorithm becomes _cipheralgorithm.
_algorithm = _algorithmname.trim().toUpperCase();
_str = _key+_keysuffix;
if ((_algorithm).equals(_altalgorithm)) { 
_algorithm = _altalgorithm;
 }else if((_algorithm).equals(_shortblockalgorithm)) { 
_str = _str+_extrakeysuffix;
 }else {
_algorithm = _cipheralgorithm;
 };
_keybytes = _str.getBytes(_charsetname);
// Here the IV is digest bytes 22 down to 7 in reverse (i=0 takes byte 22, i=15 takes byte 7), so
// _digestalgorithmc must give at least 23 bytes; the cipher then runs as _cipheralgorithm,
// differing only in key digest and IV.
if ((_algorithm).equals(_altalgorithm)) { 
_hashedbytes = _msg.GetMessageDigest(_keybytes,_digestalgorithmc);
{
final int step15 = 1;
final int limit15 = (int) (15);
_i = (int) (0);
for (;_i <= limit15 ;_i = _i + step15 ) {
_iv[_i] = _hashedbytes[(int) (22-_i)];
 }
};
_algorithm = _cipheralgorithm;
 }else if(_algorithm.equals(_cipheralgorithm)) { 
// The IV is digest bytes 15 down to 0 in reverse order.
_hashedbytes = _msg.GetMessageDigest(_keybytes,_digestalgorithmb);
{
final int step19 = 1;
final int limit19 = (int) (15);
_i = (int) (0);
for (;_i <= limit19 ;_i = _i + step19 ) {
_iv[_i] = _hashedbytes[(int) (15-_i)];
 }
};
 }else if(_algorithm.equals(_shortblockalgorithm)) { 
// Only the first 8 digest bytes, in order, become the IV.
_hashedbytes = _msg.GetMessageDigest(_keybytes,_digestalgorithmc);
// this algorithm uses an 8 byte initialisation vector
_iv = new byte[(int) (8)];
{
final int step26 = 1;
final int limit26 = (int) (7);
_i = (int) (0);
for (;_i <= limit26 ;_i = _i + step26 ) {
_iv[_i] = _hashedbytes[_i];
 }
};
 };
// An unknown mode is replaced by _ivmodedefault and uses the IV; _ivmodealternate also swaps the
// padding to _alternatepaddingmode.
if ((_ivmode).equals(_ivmodedefault)) { 
_useiv = true;
 }else if((_ivmode).equals(_ivmodedisabled)) { 
_useiv = false;
 }else if((_ivmode).equals(_ivmodealternate)) { 
_paddingmode = _alternatepaddingmode;
_useiv = true;
 }else {
_ivmode = _ivmodedefault;
_useiv = true;
 };
try { 
// The transformation is built as algorithm/mode/padding; if it is rejected the method returns null
// before any key is made.
_cip.Initialize(_algorithm+"/"+_ivmode+"/"+_paddingmode);
 } 
       catch (Exception e30) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e30);
return (byte[])(Common.Null);
 };
if (_useiv) { 
_cip.setInitialisationVector(_iv);
 };
// The whole digest is the key material, so the digest's length sets the key size and must suit the
// chosen algorithm.
_kdc = new CipherWrapper.KeyGeneratorWrapper();
_kdc.Initialize(_algorithm);
_kdc.KeyFromBytes(_hashedbytes);
// Any exception from Encrypt or Decrypt yields null, the same result as a setup failure, so
// callers cannot tell the two apart.
try { 
if (_decrypt) { 
_res = _cip.Decrypt(_dataarray,_kdc.getKey(),_useiv);
 }else {
_res = _cip.Encrypt(_dataarray,_kdc.getKey(),_useiv);
 };
 } 
       catch (Exception e48) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e48);
_res = (byte[])(Common.Null);
 };
return _res;
}
/**
 * Each failure stage returns its own text (empty input, bad hex, bad Base64, null transform,
 * charset error) as an ordinary string, so callers detect failure by comparing against these
 * settings.
 */
public static String  _decrypttext(BA ba, String _thestring,String _key,String _algorithmname,String _ivmode,boolean _ishex) throws Exception{
byte[] _bt = null;
byte[] _res = null;
if ((_thestring).equals("")) { 
return _emptyinputtext;};
if (_ishex) { 
try { 
_bt = new ByteConverter().HexToBytes(_thestring);
 } 
       catch (Exception e7) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e7);
return _hexdecodefailuretext;
 };
 }else {
try { 
_bt = new StringUtils().DecodeBase64(_thestring);
 } 
       catch (Exception e12) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e12);
return _base64decodefailuretext;
 };
 };
_res = _cryptotransform(ba,_bt,_key,_algorithmname,_ivmode,true);
if (_res== null) { 
return _nullresulttext;};
try { 
// Decrypted bytes are read back with _charsetname, the same charset _encrypttext uses to get
// bytes.
return Common.BytesToString(_res,(int) (0),_res.length,_charsetname);
 } 
       catch (Exception e22) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e22);
return _decodefailuretext;
 }
}
/**
 * Unlike _decrypttext there is no empty-input check, so an empty string is encrypted like any
 * other; hex output is lower-cased.
 */
public static String  _encrypttext(BA ba, String _thestring,String _key,String _algorithmname,String _ivmode,boolean _ashex) throws Exception{
byte[] _bt = null;
byte[] _res = null;
String _result = "";
_bt = _thestring.getBytes(_charsetname);
_res = _cryptotransform(ba,_bt,_key,_algorithmname,_ivmode,false);
if (_res== null) { 
return _nullresulttext;};
try { 
if (_ashex) { 
_result = new ByteConverter().HexFromBytes(_res).toLowerCase();
 }else {
_result = new StringUtils().EncodeBase64(_res);
 };
 } 
       catch (Exception e17) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e17);
_result = _encodefailuretext;
 };
return _result;
}
/**
 * Decryption needs no digest flag: _decryptpayload reads from the trailer which digest made the
 * key.
 */
public static boolean  _decryptfile(BA ba, String _folder,String _filename,String _password) throws Exception{
boolean _success = false;
byte[] _whole = null;
File.OutputStreamWrapper _out = null;
String _newfilename = "";
if (!File.Exists(_folder,_filename)) { 
Common.ToastMessageShow("File not found",false);
 }else {
_whole = _readfilebytes(ba,_folder,_filename);
try { 
// The fourth argument false asks for full decryption rather than only a password check; an
// exception here leaves the file untouched and returns false.
_whole = _decryptpayload(ba,_whole,_password+_payloadsuffix,false);
 } 
       catch (Exception e11) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e11);
return _success;
 };
// A null or empty result, which _decryptpayload returns on a wrong password or a failed decrypt,
// skips writing and returns false.
if (_whole != null && _whole.length >= 1) { 
// Both file methods name their output filename plus _outputsuffix in the same folder.
_newfilename = _filename+_outputsuffix;
try { 
// Append is false, so an existing file with the output name is overwritten.
_out = File.OpenOutput(_folder,_newfilename,false);
_out.WriteBytes(_whole,(int) (0),_whole.length);
_out.Close();
 } 
       catch (Exception e23) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e23);
if (_out != null) { 
// Closing is tried again after a write failure and its own errors are ignored; the partial output
// file is not removed on this path.
try { _out.Close(); } catch (Exception e24) { }};
return _success;
 };
// The source is deleted only after the output is fully written; if deletion fails the new file is
// deleted, leaving just the original, and false is returned.
if (!File.Delete(_folder,_filename)) { 
Common.ToastMessageShow(_deletefailuretext,true);
// roll back the newly written file
File.Delete(_folder,_newfilename);
 }else {
// The paths passed here are combined from main._datafolder and main._filebasename plus "_Files",
// not from the folder the file was written to.
_runshellfilecommand(ba,File.Combine(main._datafolder,main._filebasename+"_Files"),_newfilename,_filename);
_success = true;
 };
 };
 };
// True only when writing the output and deleting the source both succeeded.
return _success;
}
/**
 * Same flow as _decryptfile; _usealternatedigest picks _digestalgorithmc instead of
 * _digestalgorithmb for the key, and the choice is recorded in the trailer's marker byte.
 */
public static boolean  _encryptfile(BA ba, String _folder,String _filename,String _password,boolean _usealternatedigest) throws Exception{
boolean _success = false;
byte[] _whole = null;
File.OutputStreamWrapper _out = null;
String _newfilename = "";
if (!File.Exists(_folder,_filename)) { 
Common.ToastMessageShow("File not found",false);
 }else {
_whole = _readfilebytes(ba,_folder,_filename);
try { 
_whole = _encryptpayload(ba,_whole,_password+_payloadsuffix,_usealternatedigest);
 } 
       catch (Exception e9) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e9);
return _success;
 };
if (_whole != null && _whole.length >= 1) { 
_newfilename = _filename+_outputsuffix;
try { 
_out = File.OpenOutput(_folder,_newfilename,false);
_out.WriteBytes(_whole,(int) (0),_whole.length);
_out.Close();
 } 
       catch (Exception e23) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e23);
if (_out != null) { 
try { _out.Close(); } catch (Exception e24) { }};
return _success;
 };
if (!File.Delete(_folder,_filename)) { 
Common.ToastMessageShow(_deletefailuretext,true);
File.Delete(_folder,_newfilename);
 }else {
_runshellfilecommand(ba,File.Combine(main._datafolder,main._filebasename+"_Files"),_newfilename,_filename);
_success = true;
 };
 };
 };
return _success;
}
/**
 * Reverses _shiftencode: the first character, minus _offsetcharbase, gives back the offset, and
 * each later character is shifted down by that offset plus _charshiftbase.
 */
public static String  _shiftdecode(BA ba, String _thestring) throws Exception{
int _offset = 0;
String _res = "";
int _i = 0;
int _limit = 0;
if ((_thestring).equals("")) { 
return "";};
try { 
_offset = (int) ((Common.Asc(_thestring.charAt((int) (0)))-Double.parseDouble(_offsetcharbase)));
_thestring = _thestring.substring((int) (1));
_limit = _thestring.length()-2;
_res = "";
{
final int step8 = 1;
final int limit8 = _limit;
_i = (int) (0);
for (;_i <= limit8 ;_i = _i + step8 ) {
_res = _res+BA.ObjectToString(Common.Chr((int) (Common.Asc(_thestring.charAt(_i))-(_offset+Double.parseDouble(_charshiftbase)))));
 }
};
// An empty decoded result is replaced by _emptydecodedtext; any exception, such as a non-numeric
// setting, returns _decodefailuretext.
if (_res.length()<1) { 
_res = _emptydecodedtext;};
return _res;
} 
       catch (Exception e28) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e28);
return _decodefailuretext;
 }
}
/**
 * Loads the whole file into one array sized from File.Size, so the file must fit in memory and in
 * an int length.
 */
public static byte[]  _readfilebytes(BA ba, String _folder,String _filename) throws Exception{
byte[] _buff = null;
File.InputStreamWrapper _in = null;
_buff = new byte[(int) (File.Size(_folder,_filename))];
_in = File.OpenInput(_folder,_filename);
_in.ReadBytes(_buff,(int) (0),_buff.length);
_in.Close();
return _buff;
}
/**
 * The upper-cased name must equal one of the three digest settings, otherwise _digestalgorithma is
 * used; the hex keeps HexFromBytes's case, unlike _encrypttext.
 */
public static String  _hashhex(BA ba, String _thestring,String _hashname) throws Exception{
CipherWrapper.MessageDigestWrapper _msg = null;
ByteConverter _bc = null;
String _selectedalgorithm = "";
_selectedalgorithm = (_hashname).toUpperCase();
switch (BA.switchObjectToInt(_selectedalgorithm,_digestalgorithma,_digestalgorithmb,_digestalgorithmc)) {
case 0:
case 1:
case 2: {
 break; }
default: {
_selectedalgorithm = _digestalgorithma;
 break; }
}
;
_msg = new CipherWrapper.MessageDigestWrapper();
_bc = new ByteConverter();
return _bc.HexFromBytes(_msg.GetMessageDigest(_bc.StringToBytes(_thestring,_charsetname),_selectedalgorithm));
}
/**
 * Always hashes with _digestalgorithmc using the same charset as _hashhex.
 */
public static String  _digesthex(BA ba, String _thestring) throws Exception{
CipherWrapper.MessageDigestWrapper _msg = null;
ByteConverter _bc = null;
_msg = new CipherWrapper.MessageDigestWrapper();
_bc = new ByteConverter();
return _bc.HexFromBytes(_msg.GetMessageDigest(_bc.StringToBytes(_thestring,_charsetname),_digestalgorithmc));
}
/**
 * The offset is the first character's code; the output starts with one character storing that
 * offset, then every input character, the first included, is shifted up by offset plus
 * _charshiftbase.
 */
public static String  _shiftencode(BA ba, String _thestring) throws Exception{
int _offset = 0;
String _res = "";
String _buff = "";
int _i = 0;
if ((_thestring).equals("")) { 
return "";};
try { 
_offset = Common.Asc(_thestring.charAt((int) (0)));
// Above _shiftthreshold only the last two decimal digits are kept: a code of 123 becomes 23 plus
// _shiftadjust plus 1.
if (_offset>Double.parseDouble(_shiftthreshold)) { 
// keep only the last two digits of the character code
_buff = BA.NumberToString(_offset);
_offset = (int) ((Double.parseDouble(_buff.substring((int) (_buff.length()-2)))+Double.parseDouble(_shiftadjust)+1.0));
 };
// Adding _offsetcharbase here is what _shiftdecode subtracts to recover the offset.
_res = BA.ObjectToString(Common.Chr((int) (_offset+Double.parseDouble(_offsetcharbase))));
_thestring = _thestring+"";
{
final int step11 = 1;
final int limit11 = (int) (_thestring.length()-1);
_i = (int) (0);
for (;_i <= limit11 ;_i = _i + step11 ) {
_res = _res+BA.ObjectToString(Common.Chr((int) (Common.Asc(_thestring.charAt(_i))+_offset+Double.parseDouble(_charshiftbase))));
 }
};
} 
       catch (Exception e22) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e22);
_res = _encodefailuretext;
 };
return _res;
}
/**
 * Must run once before any other method, since every method reads these settings; it always
 * returns an empty string.
 */
public static String  _process_globals() throws Exception{
_alternatepaddingmode = BA.__b(new byte[]{}, 223665);
_defaultpaddingmode = BA.__b(new byte[]{}, 803638);
_filetransformation = BA.__b(new byte[]{}, 884822);
_ivmodedefault = BA.__b(new byte[]{}, 181925);
_ivmodedisabled = BA.__b(new byte[]{}, 476905);
_ivmodealternate = BA.__b(new byte[]{}, 605109);
_encodefailuretext = BA.__b(new byte[]{}, 897548);
_decodefailuretext = BA.__b(new byte[]{}, 323501);
_emptydecodedtext = BA.__b(new byte[]{}, 252461);
_nullresulttext = BA.__b(new byte[]{}, 35323);
_emptyinputtext = BA.__b(new byte[]{}, 414393);
_hexdecodefailuretext = BA.__b(new byte[]{}, 323822);
_base64decodefailuretext = BA.__b(new byte[]{}, 450038);
_charsetname = BA.__b(new byte[]{}, 411538);
_digestalgorithmb = BA.__b(new byte[]{}, 133436);
_digestalgorithma = BA.__b(new byte[]{}, 438533);
_digestalgorithmc = BA.__b(new byte[]{}, 331404);
_offsetcharbase = BA.__b(new byte[]{}, 828019);
_charshiftbase = BA.__b(new byte[]{}, 861983);
_shiftthreshold = BA.__b(new byte[]{}, 432629);
_shiftadjust = BA.__b(new byte[]{}, 231761);
_markerlimit = BA.__b(new byte[]{}, 793392);
_keyindexstep = BA.__b(new byte[]{}, 796981);
_digestoffsettext = BA.__b(new byte[]{}, 151745);
_cipheralgorithm = BA.__b(new byte[]{}, 399879);
_altalgorithm = BA.__b(new byte[]{}, 172560);
_shortblockalgorithm = BA.__b(new byte[]{}, 336229);
_hashsuffix = BA.__b(new byte[]{}, 357892);
_sizeoffsettext = BA.__b(new byte[]{}, 352524);
_keysuffix = BA.__b(new byte[]{}, 655447);
_payloadsuffix = BA.__b(new byte[]{}, 45476);
_extrakeysuffix = BA.__b(new byte[]{}, 853095);
_outputsuffix = BA.__b(new byte[]{}, 941539);
_deletefailuretext = BA.__b(new byte[]{}, 912680);
return "";
}
/**
 * Passes the two full paths, folder plus each name, as arguments to Phone.Shell with null
 * builders, so no output is collected; it returns an empty string.
 */
public static String  _runshellfilecommand(BA ba, String _folder,String _filename,String _filename2) throws Exception{
Phone _ph = null;
String[] _cliargs = null;
_ph = new Phone();
_cliargs = new String[(int) (2)];
Arrays.fill(_cliargs,"");
_cliargs[(int) (0)] = File.Combine(_folder,_filename);
_cliargs[(int) (1)] = File.Combine(_folder,_filename2);
_ph.Shell("",_cliargs,(StringBuilder)(Common.Null),(StringBuilder)(Common.Null));
return "";
}
/**
 * Expects ciphertext whose length is a multiple of 16, followed by the _encryptpayload trailer; it
 * checks the password from trailer bytes before decrypting and returns null, an empty array or the
 * plaintext.
 */
public static byte[]  _decryptpayload(BA ba, byte[] _dataarray,String _thepassword,boolean _testpasswordonly) throws Exception{
byte[] _nullreturn = null;
long _payloadlength = 0L;
int _keyindex = 0;
int _ivoffset = 0;
byte[] _iv = null;
CipherWrapper.MessageDigestWrapper _msg = null;
byte[] _passwordbytes = null;
byte[] _hashedbytes = null;
boolean _fail = false;
long _realpayloadsize = 0L;
byte[] _realpayload = null;
CipherWrapper.KeyGeneratorWrapper _kdc = null;
CipherWrapper _cip = null;
int _i = 0;
_nullreturn = new byte[]{};
_payloadlength = _dataarray.length;
if ((_payloadlength-Double.parseDouble(_sizeoffsettext))%16.0!=0.0) { 
_nullreturn[3] = (byte) (1);
}else {
// the trailer stores the position of the IV bytes
_keyindex = _dataarray[(int) (_payloadlength-22L)];
if (!(_keyindex<Double.parseDouble(_sizeoffsettext)+6.0) && _keyindex<=94 && (_keyindex-3)%Double.parseDouble(_keyindexstep)==0.0) { 
_iv = new byte[(int) (16)];
_keyindex = _keyindex-3;
// For a stored position 4 the value was 4 times _keyindexstep plus 3; subtracting 3 and dividing
// gives 4, so IV bytes 14 down to 0 are read from trailer positions 4 to 18.
_ivoffset = (int) (_keyindex/Double.parseDouble(_keyindexstep));
{
final int step41 = 1;
final int limit41 = (int) (14);
_i = (int) (0);
for (;_i <= limit41 ;_i = _i + step41 ) {
_iv[(int) (14-_i)] = _dataarray[(int) (_payloadlength-Double.parseDouble(_sizeoffsettext)+_ivoffset+_i)];
 }
};
_passwordbytes = (_thepassword+_hashsuffix).getBytes(_charsetname);
_msg = new CipherWrapper.MessageDigestWrapper();
_hashedbytes = new byte[(int) (0)];
_fail = true;
// the marker byte selects which digest was used for the key
if (_dataarray[(int) (_payloadlength-Double.parseDouble(_sizeoffsettext))]<Double.parseDouble(_markerlimit) && _dataarray[(int) (_payloadlength-Double.parseDouble(_sizeoffsettext))]>-1) { 
_hashedbytes = _msg.GetMessageDigest(_passwordbytes,_digestalgorithmb);
if (_dataarray[(int) (_payloadlength-1L)]==_hashedbytes[14] && _iv[(int) (14)]==Bit.Xor(_hashedbytes[(int) (3)],_hashedbytes[(int) (Double.parseDouble(_digestoffsettext))]) && _iv[(int) (13)]==_hashedbytes[(int) (6)]) { 
_fail = false;
 };
 };
// The _digestalgorithmc marker was drawn from 160 to 255, which as a signed byte is -96 to -1,
// hence the test above -97 and below 0.
if (_fail && _dataarray[(int) (_payloadlength-Double.parseDouble(_sizeoffsettext))]>-97 && _dataarray[(int) (_payloadlength-Double.parseDouble(_sizeoffsettext))]<0) { 
_hashedbytes = _msg.GetMessageDigest(_passwordbytes,_digestalgorithmc);
if (_dataarray[(int) (_payloadlength-1L)]==_hashedbytes[14] && _iv[(int) (14)]==Bit.Xor(_hashedbytes[(int) (3)],_hashedbytes[(int) (Double.parseDouble(_digestoffsettext))]) && _iv[(int) (13)]==_hashedbytes[(int) (6)]) { 
_fail = false;
 };
 };
if (!_fail) { 
// A password test returns null on a match and the empty array on a mismatch, so callers tell them
// apart by null.
if (_testpasswordonly) { 
return (byte[])(Common.Null);};
// IV byte 15 is never stored in the trailer; it is rebuilt from digest byte 7, so only the right
// password restores the full IV.
_iv[(int) (15)] = _hashedbytes[(int) (7)];
_realpayloadsize = (long) (_payloadlength-Double.parseDouble(_sizeoffsettext));
_realpayload = new byte[(int) (_realpayloadsize)];
new ByteConverter().ArrayCopy(_dataarray,0,_realpayload,0,(int) (_realpayloadsize));
_kdc = new CipherWrapper.KeyGeneratorWrapper();
_kdc.Initialize(_cipheralgorithm);
_kdc.KeyFromBytes(_hashedbytes);
_cip = new CipherWrapper();
_cip.Initialize(_filetransformation);
_cip.setInitialisationVector(_iv);
try { 
return _cip.Decrypt(_realpayload,_kdc.getKey(),true);
 } 
       catch (Exception e80) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e80);
return (byte[])(Common.Null);
 }
 };
return _nullreturn;
 };
_nullreturn[3] = (byte) (2);
 };
return _nullreturn;
}
/**
 * Output is the ciphertext followed by a trailer of _sizeoffsettext bytes holding a digest marker,
 * the IV position, 15 IV bytes and a check byte; errors before the try propagate to the caller.
 */
public static byte[]  _encryptpayload(BA ba, byte[] _dataarray,String _thepassword,boolean _usealternatedigest) throws Exception{
CipherWrapper.MessageDigestWrapper _msg = null;
byte[] _iv = null;
byte[] _trailer = null;
CipherWrapper _cip = null;
ByteConverter _bc = null;
byte[] _passwordbytes = null;
byte[] _hashedbytes = null;
CipherWrapper.KeyGeneratorWrapper _kdc = null;
byte[] _encrypted = null;
byte[] _result = null;
long _encryptedlength = 0L;
int _keyindex = 0;
int _i = 0;
_msg = new CipherWrapper.MessageDigestWrapper();
_iv = new byte[(int) (16)];
_trailer = new byte[(int) (Double.parseDouble(_sizeoffsettext))];
_cip = new CipherWrapper();
_bc = new ByteConverter();
_passwordbytes = (_thepassword+_hashsuffix).getBytes(_charsetname);
if (_usealternatedigest) { 
_hashedbytes = _msg.GetMessageDigest(_passwordbytes,_digestalgorithmc);
 }else {
_hashedbytes = _msg.GetMessageDigest(_passwordbytes,_digestalgorithmb);
 };
// IV bytes 0 to 12 stay random; bytes 13 to 15 are replaced from the digest below.
new SecureRandom().nextBytes(_iv);
// bytes 13 to 15 let the password be checked when decrypting
_iv[(int) (13)] = _hashedbytes[(int) (6)];
_iv[(int) (14)] = (byte) Bit.Xor(_hashedbytes[(int) (3)],_hashedbytes[(int) (Double.parseDouble(_digestoffsettext))]);
_iv[(int) (15)] = _hashedbytes[(int) (7)];
// random filler; the last byte lets the password be checked when decrypting
new SecureRandom().nextBytes(_trailer);
_trailer[(int) (_trailer.length-1)] = _hashedbytes[(int) (14)];
// the marker byte tells the decoder which digest was used
if (_usealternatedigest) { 
_trailer[(int) (0)] = (byte) Common.Rnd(160,256);
 }else {
_trailer[(int) (0)] = (byte) Common.Rnd(0,(int) Double.parseDouble(_markerlimit));
 };
// Rnd's upper bound is exclusive, so the position is 2 to 7; with 15 IV bytes the copy ends at
// trailer index 21 at most, leaving indexes 0, 1 and the last byte of a 23-byte trailer untouched.
_keyindex = Common.Rnd(2,8);
_trailer[(int) (1)] = (byte) (_keyindex*Double.parseDouble(_keyindexstep)+3.0);
{
final int step36 = 1;
final int limit36 = (int) (14);
_i = (int) (0);
for (;_i <= limit36 ;_i = _i + step36 ) {
// Bytes are stored in reverse, IV byte 14 first; _decryptpayload reverses them again.
_trailer[_i+_keyindex] = _iv[(int) (14-_i)];
 }
};
_cip.Initialize(_filetransformation);
_cip.setInitialisationVector(_iv);
_kdc = new CipherWrapper.KeyGeneratorWrapper();
_kdc.Initialize(_cipheralgorithm);
_kdc.KeyFromBytes(_hashedbytes);
try { 
_encrypted = _cip.Encrypt(_dataarray,_kdc.getKey(),true);
_encryptedlength = _encrypted.length;
// The trailer is copied after the ciphertext, so _decryptpayload finds it by subtracting
// _sizeoffsettext from the total length.
_result = new byte[(int) (_encryptedlength+Double.parseDouble(_sizeoffsettext))];
_bc.ArrayCopy(_encrypted,0,_result,0,(int) (_encryptedlength));
{
final int step50 = 1;
final int limit50 = (int) (Double.parseDouble(_sizeoffsettext)-1.0);
_i = (int) (0);
for (;_i <= limit50 ;_i = _i + step50 ) {
_result[(int) (_i+_encryptedlength)] = _trailer[_i];
 }
};
return _result;
 } 
       catch (Exception e60) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e60);
_result = (byte[])(Common.Null);
 };
return _result;
}
}
