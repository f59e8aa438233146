/*
 * Shows a searchable list of surahs inside a fragment and, when a row is tapped, opens a reading
 * activity for that surah. onCreateView inflates the layout, wires the search box and then calls
 * setupUI. setupUI loads the list for GlobalConfig.lang_id into a VersesItemAdapter_Reading and
 * attaches the click handler. Typing in the search box filters that adapter, so list positions
 * refer to the filtered rows, and the click handler turns a position back into a chapter through
 * SetAudioClasData. The handler compares that chapter's name with localized string resources and
 * starts one of the H-numbered activities, putting an Arabic name in the StringName extra.
 */
package jalb.riz9came.destinee.Ahzab;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import jalb.riz9came.destinee.ListenQuranMP3.QuickAction;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;
import jalb.riz9came.destinee.ListenQuranMP3.model.AudioClass;
import jalb.riz9came.destinee.ListenQuranMP3.model.Reciters;
import jalb.riz9came.destinee.ListenQuranMP3.model.Verses;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.SlidingPanel;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;

public class VersesReadActivity extends Fragment {

	/**
	 * Shows the surah rows supplied by versesItemAdapter; tapped positions are resolved through
	 * that same adapter.
	 */
	private ListView lv_verses;
	/**
	 * Search field whose text drives both the adapter filter and the field's own background color.
	 */
	private EditText verses_Search;

	private VersesReadActivity _scope;
	/**
	 * Created in setupUI and null until then, which is why onTextChanged checks it before
	 * filtering; SetAudioClasData dereferences it without a check, which holds because the click
	 * listener is attached only after the adapter is assigned.
	 */
	private VersesItemAdapter_Reading versesItemAdapter;
	private View view;

	private static final int ID_PLAY = 1;
	private static final int ID_ADD_QUEUE = 2;
	private static final int ID_ADD_PLAY_LIST = 3;
	private static final int ID_DOWNLOAD = 4;
	private static final int ID_SHARE = 5;
	SlidingPanel popup;
	QuickAction quickAction;
	/**
	 * Inflated layout kept from onCreateView; initToolbar looks up the toolbar inside it, so
	 * initToolbar can only work after onCreateView has run.
	 */
	View root;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself; passing the container still lets the layout params from the XML apply.
		root = inflater.inflate(R.layout.ly_verses_reading, container, false);
		_scope = this;

		lv_verses = (ListView) root.findViewById(R.id.lv_verses);

		verses_Search = (EditText) root.findViewById(R.id.verses_Search);
		// Cleared before any watcher is attached, so this call neither filters the list nor
		// changes the background.
		verses_Search.setText("");
		// The field starts transparent while empty; afterTextChanged keeps the same rule later,
		// transparent when empty and white otherwise.
		verses_Search.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		// Filtering happens in onTextChanged and the color update in afterTextChanged, so one
		// keystroke does both: the filter runs first, then the background is set from the final
		// length.
		verses_Search.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable arg0) {
				// Example: typing one letter gives length 1 and a white background; deleting it
				// brings the length back to 0 and the background back to transparent.
				if (arg0.length() == 0) {
					verses_Search.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				} else {
					verses_Search.setBackgroundColor(Color.WHITE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// The null check matters because setupUI calls setText on this field before it
				// creates the adapter, and that call runs this watcher. Filter.filter computes the
				// result off the main thread and publishes it later, so the list may change after
				// this method has returned.
				if (versesItemAdapter != null)
					versesItemAdapter.getFilter().filter(cs);

			}
		});

		// A tap turns the field white even while it is still empty; only afterTextChanged with
		// empty text makes it transparent again.
		verses_Search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				verses_Search.setBackgroundColor(Color.WHITE);

			}
		});

		// Only gaining focus changes the color; losing focus leaves whatever color
		// afterTextChanged last set.
		verses_Search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v == verses_Search && hasFocus) {
					verses_Search.setBackgroundColor(Color.WHITE);
				}
			}
		});

		// Must come after the watcher is attached, because setupUI's setText goes through that
		// watcher and the adapter it creates is what the watcher filters.
		setupUI();

		return root;
	}

	@Override
	public void onResume() {

		// Nothing is reloaded here; the list is built once per onCreateView through setupUI.
		super.onResume();


	}

	private void setupUI() {


		// Goes through the watcher attached in onCreateView. On the first call versesItemAdapter
		// is still null, so onTextChanged skips filtering, and afterTextChanged sees length 0 and
		// keeps the background transparent.
		verses_Search.setText("");
		// Fetches the full surah list for the language in GlobalConfig.lang_id from the database
		// helper and wraps it in a new adapter, replacing any adapter created before.
		versesItemAdapter = new VersesItemAdapter_Reading(this.getContext(), GlobalConfig.GetmyDbHelper().get_verses(GlobalConfig.lang_id));


		lv_verses.setAdapter(versesItemAdapter);
		// Opens the reading screen matching the tapped surah, passing its Arabic name
		lv_verses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Logs at error level on every tap, whichever row is chosen.
				Log.e("position:", "" + i);
				// The position counts the rows currently shown, which may be filtered.
				// SetAudioClasData maps it through the adapter, so if a search leaves three rows,
				// position 0 is the first of those three and not the first surah of the full list.
				AudioClass audioClass = SetAudioClasData(i);
				Log.e("verse name:", audioClass.getVerseName());
				// Every branch compares the chapter name, ignoring case, with a string resource in
				// the current locale. The database name for lang_id therefore has to match that
				// resource text, and a name that matches no resource opens nothing. The branches
				// have no else, so all of them are checked on every tap, and each one that matches
				// starts its own activity.
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfatiha))) {
					String fatihaArabe = getString(R.string.fatiha);
					Intent fatiha = new Intent(getActivity(), H1.class);
					fatiha.putExtra("StringName", "الفاتحة");
					startActivity(fatiha);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qbaqara))) {

					// This branch starts H1, the same class as the branch above. Where
					// neighbouring branches share a target class, only the StringName extra tells
					// the two starts apart.
					Intent baqara = new Intent(getActivity(), H1.class);
					baqara.putExtra("StringName", "البقرة");
					startActivity(baqara);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qimran))) {

					// Target class numbers never decrease going down the branches, and several
					// names map to one class; here the name is different but the class moves on to
					// H5.
					Intent fatiha = new Intent(getActivity(), H5.class);
					fatiha.putExtra("StringName", "آل عمران");
					startActivity(fatiha);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnissa))) {

					Intent nissa = new Intent(getActivity(), H8.class);
					nissa.putExtra("StringName", "النساء");
					startActivity(nissa);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaidah))) {

					Intent maidah = new Intent(getActivity(), H11.class);
					maidah.putExtra("StringName", "المائدة");
					startActivity(maidah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qanam))) {

					Intent anam = new Intent(getActivity(), H13.class);
					anam.putExtra("StringName", "الأنعام");
					startActivity(anam);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qaraf))) {

					Intent araf = new Intent(getActivity(), H16.class);
					araf.putExtra("StringName", "الأعراف");
					startActivity(araf);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qanfal))) {

					Intent anfal = new Intent(getActivity(), H18.class);
					anfal.putExtra("StringName", "الأنفال");
					startActivity(anfal);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtawba))) {

					Intent tawba = new Intent(getActivity(), H19.class);
					tawba.putExtra("StringName", "التوبة");
					startActivity(tawba);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qyunus))) {

					Intent yunus = new Intent(getActivity(), H21.class);
					yunus.putExtra("StringName", "يونس");
					startActivity(yunus);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhud))) {

					Intent hud = new Intent(getActivity(), H22.class);
					hud.putExtra("StringName", "هود");
					startActivity(hud);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qyusuf))) {

					Intent yusuf = new Intent(getActivity(), H24.class);
					yusuf.putExtra("StringName", "يوسف");
					startActivity(yusuf);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qraad))) {

					Intent raad = new Intent(getActivity(), H25.class);
					raad.putExtra("StringName", "الرعد");
					startActivity(raad);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qibrahim))) {

					Intent ibrahim = new Intent(getActivity(), H26.class);
					ibrahim.putExtra("StringName", "إبراهيم");
					startActivity(ibrahim);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhijr))) {

					Intent hijr = new Intent(getActivity(), H27.class);
					hijr.putExtra("StringName", "الحجر");
					startActivity(hijr);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnahl))) {

					// This branch shares H27 with the branch above; only the StringName value
					// differs.
					Intent nahl = new Intent(getActivity(), H27.class);
					nahl.putExtra("StringName", "النحل");
					startActivity(nahl);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qisra))) {

					Intent isra = new Intent(getActivity(), H29.class);
					isra.putExtra("StringName", "الإسراء");
					startActivity(isra);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qkahf))) {

					Intent kahf = new Intent(getActivity(), H30.class);
					kahf.putExtra("StringName", "الكهف");
					startActivity(kahf);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaryam))) {

					Intent maryam = new Intent(getActivity(), H31.class);
					maryam.putExtra("StringName", "مريم");
					startActivity(maryam);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtaha))) {

					Intent taha = new Intent(getActivity(), H32.class);
					taha.putExtra("StringName", "طه");
					startActivity(taha);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qanbiya))) {

					Intent anbiya = new Intent(getActivity(), H33.class);
					anbiya.putExtra("StringName", "الأنبياء");
					startActivity(anbiya);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhajj))) {

					Intent hajj = new Intent(getActivity(), H34.class);
					hajj.putExtra("StringName", "الحج");
					startActivity(hajj);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuminune))) {

					Intent muminune = new Intent(getActivity(), H35.class);
					muminune.putExtra("StringName", "المؤمنون");
					startActivity(muminune);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnur))) {

					// This branch shares H35 with the branch above; only the StringName value
					// differs.
					Intent nur = new Intent(getActivity(), H35.class);
					nur.putExtra("StringName", "النور");
					startActivity(nur);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfurqane))) {

					Intent furqane = new Intent(getActivity(), H36.class);
					furqane.putExtra("StringName", "الفرقان");
					startActivity(furqane);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qshuaraa))) {

					Intent shuaraa = new Intent(getActivity(), H37.class);
					shuaraa.putExtra("StringName", "الشعراء");
					startActivity(shuaraa);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnaml))) {

					Intent naml = new Intent(getActivity(), H38.class);
					naml.putExtra("StringName", "النمل");
					startActivity(naml);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqasas))) {

					Intent qasas = new Intent(getActivity(), H39.class);
					qasas.putExtra("StringName", "القصص");
					startActivity(qasas);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qankabut))) {

					Intent ankabut = new Intent(getActivity(), H40.class);
					ankabut.putExtra("StringName", "العنكبوت");
					startActivity(ankabut);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qrum))) {

					Intent rum = new Intent(getActivity(), H41.class);
					rum.putExtra("StringName", "الروم");
					startActivity(rum);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qluqman))) {

					// This branch shares H41 with the branch above; only the StringName value
					// differs.
					Intent luqman = new Intent(getActivity(), H41.class);
					luqman.putExtra("StringName", "لقمان");
					startActivity(luqman);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsajda))) {

					Intent sajdah = new Intent(getActivity(), H42.class);
					sajdah.putExtra("StringName", "السجدة");
					startActivity(sajdah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qahzab))) {

					// This branch shares H42 with the branch above; only the StringName value
					// differs.
					Intent ahzab = new Intent(getActivity(), H42.class);
					ahzab.putExtra("StringName", "الأحزاب");
					startActivity(ahzab);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsaba))) {

					Intent saba = new Intent(getActivity(), H43.class);
					saba.putExtra("StringName", "سبأ");
					startActivity(saba);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfatir))) {

					Intent fatir = new Intent(getActivity(), H44.class);
					fatir.putExtra("StringName", "فاطر");
					startActivity(fatir);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qyasin))) {

					// This branch shares H44 with the branch above; only the StringName value
					// differs.
					Intent yasin = new Intent(getActivity(), H44.class);
					yasin.putExtra("StringName", "يس");
					startActivity(yasin);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsaffat))) {

					Intent saffat = new Intent(getActivity(), H45.class);
					saffat.putExtra("StringName", "الصافات");
					startActivity(saffat);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsad))) {

					Intent sad = new Intent(getActivity(), H46.class);
					sad.putExtra("StringName", "ص");
					startActivity(sad);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qzumar))) {

					// This branch shares H46 with the branch above; only the StringName value
					// differs.
					Intent zumar = new Intent(getActivity(), H46.class);
					zumar.putExtra("StringName", "الزمر");
					startActivity(zumar);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qgafir))) {

					Intent gafir = new Intent(getActivity(), H47.class);
					gafir.putExtra("StringName", "غافر");
					startActivity(gafir);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfussilat))) {

					Intent fussilat = new Intent(getActivity(), H48.class);
					fussilat.putExtra("StringName", "فصلت");
					startActivity(fussilat);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qchoura))) {

					Intent choura = new Intent(getActivity(), H49.class);
					choura.putExtra("StringName", "الشورى");
					startActivity(choura);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qazzukhruf))) {

					// This branch shares H49 with the branch above; only the StringName value
					// differs.
					Intent zukhruf = new Intent(getActivity(), H49.class);
					zukhruf.putExtra("StringName", "الزخرف");
					startActivity(zukhruf);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qdukhan))) {

					Intent dukhan = new Intent(getActivity(), H50.class);
					dukhan.putExtra("StringName", "الدخان");
					startActivity(dukhan);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qjathya))) {

					// This branch shares H50 with the branch above; only the StringName value
					// differs.
					Intent jathya = new Intent(getActivity(), H50.class);
					jathya.putExtra("StringName", "الجاثية");
					startActivity(jathya);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qahqaf))) {

					// This branch and the next two all start H51 with different StringName values.
					Intent ahqaf = new Intent(getActivity(), H51.class);
					ahqaf.putExtra("StringName", "الأحقاف");
					startActivity(ahqaf);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuhammad))) {

					Intent muhammad = new Intent(getActivity(), H51.class);
					muhammad.putExtra("StringName", "محمد");
					startActivity(muhammad);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfath))) {

					Intent fath = new Intent(getActivity(), H51.class);
					fath.putExtra("StringName", "الفتح");
					startActivity(fath);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhujurat))) {

					// This branch and the next two all start H52 with different StringName values.
					Intent hujurat = new Intent(getActivity(), H52.class);
					hujurat.putExtra("StringName", "الحجرات");
					startActivity(hujurat);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqaf))) {

					Intent qaf = new Intent(getActivity(), H52.class);
					qaf.putExtra("StringName", "ق");
					startActivity(qaf);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qdariyat))) {

					Intent dariyat = new Intent(getActivity(), H52.class);
					dariyat.putExtra("StringName", "الذاريات");
					startActivity(dariyat);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtur))) {

					// This branch and the next two all start H53 with different StringName values.
					Intent tur = new Intent(getActivity(), H53.class);
					tur.putExtra("StringName", "الطور");
					startActivity(tur);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnajm))) {

					Intent najm = new Intent(getActivity(), H53.class);
					najm.putExtra("StringName", "النجم");
					startActivity(najm);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqamar))) {

					Intent qamar = new Intent(getActivity(), H53.class);
					qamar.putExtra("StringName", "القمر");
					startActivity(qamar);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qrahman))) {

					// This branch and the next two all start H54 with different StringName values.
					Intent rahman = new Intent(getActivity(), H54.class);
					rahman.putExtra("StringName", "الرحمن");
					startActivity(rahman);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qwaqia))) {

					Intent waqia = new Intent(getActivity(), H54.class);
					waqia.putExtra("StringName", "الواقعة");
					startActivity(waqia);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhadid))) {

					Intent hadid = new Intent(getActivity(), H54.class);
					hadid.putExtra("StringName", "الحديد");
					startActivity(hadid);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmujadalah))) {

					// This branch and the next three, four in all, start H55 with different
					// StringName values.
					Intent mujadalah = new Intent(getActivity(), H55.class);
					mujadalah.putExtra("StringName", "المجادلة");
					startActivity(mujadalah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhasr))) {

					Intent hasr = new Intent(getActivity(), H55.class);
					hasr.putExtra("StringName", "الحشر");
					startActivity(hasr);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmumtahanah))) {

					Intent mumtahanah = new Intent(getActivity(), H55.class);
					mumtahanah.putExtra("StringName", "الممتحنة");
					startActivity(mumtahanah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsaff))) {

					Intent saff = new Intent(getActivity(), H55.class);
					saff.putExtra("StringName", "الصف");
					startActivity(saff);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qjumua))) {

					// This branch and the next four, five in all, start H56 with different
					// StringName values.
					Intent jumua = new Intent(getActivity(), H56.class);
					jumua.putExtra("StringName", "الجمعة");
					startActivity(jumua);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmunafiqun))) {

					Intent munafiqun = new Intent(getActivity(), H56.class);
					munafiqun.putExtra("StringName", "المنافقون");
					startActivity(munafiqun);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtagabun))) {

					Intent tagabun = new Intent(getActivity(), H56.class);
					tagabun.putExtra("StringName", "التغابن");
					startActivity(tagabun);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtalaq))) {

					Intent talaq = new Intent(getActivity(), H56.class);
					talaq.putExtra("StringName", "الطلاق");
					startActivity(talaq);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtahrim))) {

					Intent tahrim = new Intent(getActivity(), H56.class);
					tahrim.putExtra("StringName", "التحريم");
					startActivity(tahrim);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmulk))) {

					// This branch and the next four, five in all, start H57 with different
					// StringName values.
					Intent mulk = new Intent(getActivity(), H57.class);
					mulk.putExtra("StringName", "الملك");
					startActivity(mulk);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqalam))) {

					Intent qalam = new Intent(getActivity(), H57.class);
					qalam.putExtra("StringName", "القلم");
					startActivity(qalam);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhaqqah))) {

					Intent haqqah = new Intent(getActivity(), H57.class);
					haqqah.putExtra("StringName", "الحاقة");
					startActivity(haqqah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaarij))) {

					Intent maarij = new Intent(getActivity(), H57.class);
					maarij.putExtra("StringName", "المعارج");
					startActivity(maarij);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnuh))) {

					Intent nuh = new Intent(getActivity(), H57.class);
					nuh.putExtra("StringName", "نوح");
					startActivity(nuh);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qjinn))) {

					// This branch and the next five, six in all, start H58 with different
					// StringName values.
					Intent jinn = new Intent(getActivity(), H58.class);
					jinn.putExtra("StringName", "الجن");
					startActivity(jinn);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuzzamil))) {

					Intent muzzamil = new Intent(getActivity(), H58.class);
					muzzamil.putExtra("StringName", "المزمل");
					startActivity(muzzamil);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuddattir))) {

					Intent muddattir = new Intent(getActivity(), H58.class);
					muddattir.putExtra("StringName", "المدثر");
					startActivity(muddattir);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqiyamah))) {

					Intent qiyamah = new Intent(getActivity(), H58.class);
					qiyamah.putExtra("StringName", "القيامة");
					startActivity(qiyamah);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qinsan))) {

					Intent insan = new Intent(getActivity(), H58.class);
					insan.putExtra("StringName", "الإنسان");
					startActivity(insan);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmursalate))) {

					Intent mursalate = new Intent(getActivity(), H58.class);
					mursalate.putExtra("StringName", "المرسلات");
					startActivity(mursalate);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnaba))) {

					// This branch and the next eight, nine in all, start H59 with different
					// StringName values.
					Intent naba = new Intent(getActivity(), H59.class);
					naba.putExtra("StringName", "النبأ");
					startActivity(naba);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnaziate))) {

					Intent naziate = new Intent(getActivity(), H59.class);
					naziate.putExtra("StringName", "النازعات");
					startActivity(naziate);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qabasa))) {

					Intent abasa = new Intent(getActivity(), H59.class);
					abasa.putExtra("StringName", "عبس");
					startActivity(abasa);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtakwir))) {

					Intent takwir = new Intent(getActivity(), H59.class);
					takwir.putExtra("StringName", "التكوير");
					startActivity(takwir);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qinfitar))) {

					Intent infitar = new Intent(getActivity(), H59.class);
					infitar.putExtra("StringName", "الانفطار");
					startActivity(infitar);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmutaffifune))) {

					Intent mutaffifune = new Intent(getActivity(), H59.class);
					mutaffifune.putExtra("StringName", "المطففين");
					startActivity(mutaffifune);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qinsiqaq))) {

					Intent insiqaq = new Intent(getActivity(), H59.class);
					insiqaq.putExtra("StringName", "الانشقاق");
					startActivity(insiqaq);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qburuj))) {

					Intent burauj = new Intent(getActivity(), H59.class);
					burauj.putExtra("StringName", "البروج");
					startActivity(burauj);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtariq))) {

					Intent tariq = new Intent(getActivity(), H59.class);
					tariq.putExtra("StringName", "الطارق");
					startActivity(tariq);
				}

				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qala))) {

					// From here to the last branch, all twenty-eight branches start H60, so for
					// these the StringName extra is the only value that varies.
					Intent ala = new Intent(getActivity(), H60.class);
					ala.putExtra("StringName", "الأعلى");
					startActivity(ala);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qgasiyah))) {

					Intent gasiyah = new Intent(getActivity(), H60.class);
					gasiyah.putExtra("StringName", "الغاشية");
					startActivity(gasiyah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qal_fajr))) {

					Intent fajr = new Intent(getActivity(), H60.class);
					fajr.putExtra("StringName", "الفجر");
					startActivity(fajr);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qbalad))) {

					Intent balad = new Intent(getActivity(), H60.class);
					balad.putExtra("StringName", "البلد");
					startActivity(balad);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qchams))) {

					Intent chams = new Intent(getActivity(), H60.class);
					chams.putExtra("StringName", "الشمس");
					startActivity(chams);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qlayl))) {

					Intent layl = new Intent(getActivity(), H60.class);
					layl.putExtra("StringName", "الليل");
					startActivity(layl);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qduha))) {

					Intent duha = new Intent(getActivity(), H60.class);
					duha.putExtra("StringName", "الضحى");
					startActivity(duha);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsarh))) {

					Intent sarh = new Intent(getActivity(), H60.class);
					sarh.putExtra("StringName", "الشرح");
					startActivity(sarh);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtin))) {

					Intent tin = new Intent(getActivity(), H60.class);
					tin.putExtra("StringName", "التين");
					startActivity(tin);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qalaq))) {

					Intent alaq = new Intent(getActivity(), H60.class);
					alaq.putExtra("StringName", "العلق");
					startActivity(alaq);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqadr))) {

					Intent qadr = new Intent(getActivity(), H60.class);
					qadr.putExtra("StringName", "القدر");
					startActivity(qadr);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qbayyinah))) {

					Intent bayyinah = new Intent(getActivity(), H60.class);
					bayyinah.putExtra("StringName", "البينة");
					startActivity(bayyinah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qzalzalah))) {

					Intent zalzalah = new Intent(getActivity(), H60.class);
					zalzalah.putExtra("StringName", "الزلزلة");
					startActivity(zalzalah);
				}
				// Logs the resource text for this one name on every tap, before the comparison and
				// whatever row was tapped.
				Log.e("adyat:", getResources().getString(R.string.qadyate));
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qadyate))) {

					Intent adyat = new Intent(getActivity(), H60.class);
					adyat.putExtra("StringName", "العاديات");
					startActivity(adyat);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqariah))) {

					Intent qariah = new Intent(getActivity(), H60.class);
					qariah.putExtra("StringName", "القارعة");
					startActivity(qariah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtakatur))) {

					Intent takatur = new Intent(getActivity(), H60.class);
					takatur.putExtra("StringName", "التكاثر");
					startActivity(takatur);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qal_asr))) {

					Intent asr = new Intent(getActivity(), H60.class);
					asr.putExtra("StringName", "العصر");
					startActivity(asr);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhumazah))) {

					Intent humazah = new Intent(getActivity(), H60.class);
					humazah.putExtra("StringName", "الهمزة");
					startActivity(humazah);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfil))) {

					Intent fil = new Intent(getActivity(), H60.class);
					fil.putExtra("StringName", "الفيل");
					startActivity(fil);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qcoraish))) {

					Intent coraish = new Intent(getActivity(), H60.class);
					coraish.putExtra("StringName", "قريش");
					startActivity(coraish);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaun))) {

					Intent maun = new Intent(getActivity(), H60.class);
					maun.putExtra("StringName", "الماعون");
					startActivity(maun);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qkawtar))) {

					Intent kawtar = new Intent(getActivity(), H60.class);
					kawtar.putExtra("StringName", "الكوثر");
					startActivity(kawtar);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qkafirune))) {

					Intent kafirune = new Intent(getActivity(), H60.class);
					kafirune.putExtra("StringName", "الكافرون");
					startActivity(kafirune);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnasr))) {

					Intent nasr = new Intent(getActivity(), H60.class);
					nasr.putExtra("StringName", "النصر");
					startActivity(nasr);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmasad))) {

					Intent masd = new Intent(getActivity(), H60.class);
					masd.putExtra("StringName", "المسد");
					startActivity(masd);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qikhlas))) {

					Intent ikhlas = new Intent(getActivity(), H60.class);
					ikhlas.putExtra("StringName", "الإخلاص");
					startActivity(ikhlas);
				}
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfalaq))) {

					Intent falaq = new Intent(getActivity(), H60.class);
					falaq.putExtra("StringName", "الفلق");
					startActivity(falaq);
				}
				// This is the last check; if no branch matched, the tap ends after the log calls
				// without starting anything.
				if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnas))) {

					Intent nas = new Intent(getActivity(), H60.class);
					nas.putExtra("StringName", "الناس");
					startActivity(nas);
				}
			}
		});
	}

	/**
	 * Builds an AudioClass from the chapter at a filtered list position plus the reciter currently
	 * selected in the AudioListManager singleton. It returns null when the adapter yields no
	 * chapter for that position. The click handler reads only the verse name from the result, but
	 * the method also fills in the reciter details and the audio path.
	 */
	private AudioClass SetAudioClasData(int position) {

		AudioClass obj_audio_data;
		// The reciter is read before the chapter lookup and on every call, so a change of reciter
		// made elsewhere shows up in the next result.
		Reciters currentReciter = AudioListManager.getInstance()
				.getSelectedReciter();
		// Turns a position in the possibly filtered list into the chapter shown at that row.
		Verses selectedFilttredChapterId = versesItemAdapter
				.getSelectedFiltteredChapterId(position);
		if (selectedFilttredChapterId == null) {
			obj_audio_data = null;
		} else {

			obj_audio_data = new AudioClass();
			obj_audio_data.setVerseId(selectedFilttredChapterId.getId());
			obj_audio_data.setVerseName(selectedFilttredChapterId.getName());
			obj_audio_data.setAyahCount(selectedFilttredChapterId.getAyahCount());
			obj_audio_data.setPlaceId(selectedFilttredChapterId.getPlaceId());
			// The reciter id, image and name are copied from the selection at the moment of the
			// call and are not tied to the chapter.
			obj_audio_data.setReciterId(currentReciter.getId());
			obj_audio_data.setImage(currentReciter.getImage());
			obj_audio_data.setReciterName(currentReciter.getName());

			// The path is the reciter's base path joined directly to the file name that
			// Utils.getAudioMp3Name derives from the chapter id; no separator is inserted here.
			String audiopath = currentReciter.getAudioBasePath() + ""
					+ Utils.getAudioMp3Name(selectedFilttredChapterId.getId());

			obj_audio_data.setAudioPath(audiopath);

		}
		return obj_audio_data;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the id of the up button that initToolbar enables. Finishing the
		// host activity closes the whole screen rather than only this fragment, and returning true
		// marks the item as handled.
		if (item.getItemId() == android.R.id.home) {
			getActivity().finish();
			return true;
		}
		// Any other item goes to the default handling in Fragment.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Installs the layout's toolbar as the host's action bar. It needs root to be set by
	 * onCreateView first, and it needs the host to be an AppCompatActivity, otherwise the cast
	 * fails. setSupportActionBar has to come before the getSupportActionBar calls so that they
	 * configure this toolbar: the title comes from the menu_semi resource, and the up button is
	 * enabled so its presses reach onOptionsItemSelected as android.R.id.home.
	 */
	private void initToolbar() {
		Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_semi));
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
	}


}
